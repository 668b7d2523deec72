/*
 * Singleton property reference that reads pinConfirmResult from a PinConfirmViewState; get casts
 * its receiver and throws ClassCastException for any other type.
 */
package app.ui;

public final class PinConfirmResultProperty extends PropertyGetterReference {
   public static final PinConfirmResultProperty INSTANCE = new PinConfirmResultProperty();

   public PinConfirmResultProperty() {
      super(PinConfirmViewState.class, "pinConfirmResult", "getPinConfirmResult()Lcom/ss/android/ugc/aweme/component/verify/pin/model/PinConfirmResult;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((PinConfirmViewState)receiver).pinConfirmResult;
   }
}
