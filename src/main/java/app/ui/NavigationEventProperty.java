/*
 * Exposes DecorationNavigationState's navigationEvent as a property accessor through one shared
 * singleton.
 */
package app.ui;

public final class NavigationEventProperty extends PropertyAccessor {
   public static final NavigationEventProperty INSTANCE = new NavigationEventProperty();

   @Override
   public final Object get(Object receiver) {
      // A receiver of any other type throws ClassCastException.
      return ((DecorationNavigationState)receiver).navigationEvent;
   }

   public NavigationEventProperty() {
      super(DecorationNavigationState.class, "navigationEvent", "getNavigationEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
