/*
 * Kotlin property reference for ServiceBioVMState.loadStatus: get casts its argument to that state
 * and returns the field, so any other type throws ClassCastException; INSTANCE is the shared
 * object.
 */
package app.ui;

public final class LoadStatusAccessor5 extends StatePropertyReference {
    public static final LoadStatusAccessor5 INSTANCE = new LoadStatusAccessor5();

    @Override
    public final Object get(Object obj) {
        return ((ServiceBioVMState) obj).loadStatus;
    }

    public LoadStatusAccessor5() {
        super(ServiceBioVMState.class, "loadStatus", "getLoadStatus()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/foundation/serviceplus/servicebio/viewmodel/PcsServiceBioVMState$LoadStatus;", 0);
    }
}
