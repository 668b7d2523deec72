/*
 * Singleton property reference for WalletFlowState's data field; get casts its argument to
 * WalletFlowState, so other types fail.
 */
package app.ui;

public final class FlowDataProperty extends StatePropertyReference {
    public static final FlowDataProperty INSTANCE = new FlowDataProperty();

    public FlowDataProperty() {
        super(WalletFlowState.class, "data", "getData()Lcom/ss/android/ugc/aweme/biz/wallet/network/model/WalletFlowDecision;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((WalletFlowState) obj).data;
    }
}
