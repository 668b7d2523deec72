/*
 * Singleton property reference whose get returns the boolean resetBtnEnable field of a
 * ConfirmBottomStates receiver. It is registered with its owner class, name and getter signature.
 */
package app.ui;

public final class ResetBtnEnableProperty extends PropertyReference {
   public static final ResetBtnEnableProperty INSTANCE = new ResetBtnEnableProperty();

   @Override
   public final Object get(Object receiver) {
      return ((ConfirmBottomStates) receiver).resetBtnEnable;
   }

   public ResetBtnEnableProperty() {
      super(ConfirmBottomStates.class, "resetBtnEnable", "getResetBtnEnable()Z", 0);
   }
}
