/*
 * Singleton property reference whose get returns the boolean confirmBtnEnable field of a
 * ConfirmBottomStates receiver. It is registered with its owner class, name and getter signature.
 */
package app.ui;

public final class ConfirmBtnEnableProperty extends PropertyReference {
   public static final ConfirmBtnEnableProperty INSTANCE = new ConfirmBtnEnableProperty();

   @Override
   public final Object get(Object receiver) {
      return ((ConfirmBottomStates) receiver).confirmBtnEnable;
   }

   public ConfirmBtnEnableProperty() {
      super(ConfirmBottomStates.class, "confirmBtnEnable", "getConfirmBtnEnable()Z", 0);
   }
}
