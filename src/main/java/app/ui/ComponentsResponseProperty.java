/*
 * Exposes QuickNavigationState's componentsResponse event as a property accessor through one
 * shared singleton.
 */
package app.ui;

public final class ComponentsResponseProperty extends PropertyAccessor {
   public static final ComponentsResponseProperty INSTANCE = new ComponentsResponseProperty();

   @Override
   public final Object get(Object receiver) {
      // Any receiver other than a QuickNavigationState throws ClassCastException.
      return ((QuickNavigationState)receiver).componentsResponse;
   }

   public ComponentsResponseProperty() {
      super(QuickNavigationState.class, "componentsResponse",
            "getComponentsResponse()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
