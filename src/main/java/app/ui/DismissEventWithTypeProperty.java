/*
 * Exposes DismissState's dismissEventWithType event as a property accessor through one shared
 * singleton.
 */
package app.ui;

public final class DismissEventWithTypeProperty extends PropertyAccessor {
   public static final DismissEventWithTypeProperty INSTANCE = new DismissEventWithTypeProperty();

   @Override
   public final Object get(Object receiver) {
      // Any receiver other than a DismissState throws ClassCastException here.
      return ((DismissState)receiver).dismissEventWithType;
   }

   public DismissEventWithTypeProperty() {
      super(DismissState.class, "dismissEventWithType",
            "getDismissEventWithType()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
