/*
 * Shared singleton reference to the loadStatus field of PcsServicePlusOptinState, used where a
 * selector for that one field is needed.
 */
package app.ui;

public final class LoadStatusPropertyC extends PropertyReference {
   public static final LoadStatusPropertyC INSTANCE = new LoadStatusPropertyC();

   public LoadStatusPropertyC() {
      super(PcsServicePlusOptinState.class, "loadStatus", "getLoadStatus()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/foundation/serviceplus/optin/viewmodel/PcsServicePlusOptinState$LoadStatus;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      // The receiver is cast unchecked, so a wrong type throws ClassCastException.
      return ((PcsServicePlusOptinState) receiver).loadStatus;
   }
}
