/*
 * Exposes ColorState's bindErrorMessage field as a property accessor through one shared singleton.
 */
package app.ui;

public final class BindErrorMessageProperty extends PropertyAccessor {
   public static final BindErrorMessageProperty INSTANCE = new BindErrorMessageProperty();

   @Override
   public final Object get(Object receiver) {
      // A receiver that is not a ColorState throws ClassCastException.
      return ((ColorState)receiver).bindErrorMessage;
   }

   public BindErrorMessageProperty() {
      super(ColorState.class, "bindErrorMessage", "getBindErrorMessage()Lcom/bytedance/assem/arch/extensions/AssemEvent;",
            0);
   }
}
