/*
 * Singleton property reference to the loadStatus field of PcsServicePlusOptinState, letting
 * callers select that field from a state object.
 */
package app.ui;

public final class LoadStatusProperty extends PropertyReference {
   public static final LoadStatusProperty INSTANCE = new LoadStatusProperty();

   public LoadStatusProperty() {
      super(PcsServicePlusOptinState.class, "loadStatus", "getLoadStatus()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/foundation/serviceplus/optin/viewmodel/PcsServicePlusOptinState$LoadStatus;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      // A receiver that is not a PcsServicePlusOptinState throws ClassCastException.
      return ((PcsServicePlusOptinState) receiver).loadStatus;
   }
}
