/*
 * Singleton property reference for WalletFlowState's loadingStatus; get casts its argument to
 * WalletFlowState and returns the field.
 */
package app.ui;

public final class FlowLoadingStatusProperty extends StatePropertyReference {
    public static final FlowLoadingStatusProperty INSTANCE = new FlowLoadingStatusProperty();

    public FlowLoadingStatusProperty() {
        super(WalletFlowState.class, "loadingStatus", "getLoadingStatus()Lcom/ss/android/ugc/aweme/biz/bnpl/biz/bill/model/PipoLoadingStatus;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((WalletFlowState) obj).loadingStatus;
    }
}
