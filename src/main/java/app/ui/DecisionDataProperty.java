/*
 * Singleton property reference for DecisionState's data field; get casts its argument to
 * DecisionState and returns data.
 */
package app.ui;

public final class DecisionDataProperty extends StatePropertyReference {
    public static final DecisionDataProperty INSTANCE = new DecisionDataProperty();

    public DecisionDataProperty() {
        super(DecisionState.class, "data", "getData()Lcom/ss/android/ugc/aweme/biz/wallet/network/model/WalletFlowDecision;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((DecisionState) obj).data;
    }
}
