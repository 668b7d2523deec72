/*
 * Singleton property reference that reads interfaceStatus from a PinConfirmViewState; get casts
 * its receiver, so any other type throws ClassCastException.
 */
package app.ui;

public final class InterfaceStatusProperty extends PropertyGetterReference {
   public static final InterfaceStatusProperty INSTANCE = new InterfaceStatusProperty();

   public InterfaceStatusProperty() {
      super(PinConfirmViewState.class, "interfaceStatus", "getInterfaceStatus()Lcom/ss/android/ugc/aweme/biz/bnpl/biz/bill/model/PipoLoadingStatus;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((PinConfirmViewState)receiver).interfaceStatus;
   }
}
