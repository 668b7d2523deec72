/*
 * Second singleton reference to DecisionState's data field, identical to DecisionDataProperty in
 * owner, name, getter signature and read.
 */
package app.ui;

public final class DecisionDataProperty2 extends StatePropertyReference {
    public static final DecisionDataProperty2 INSTANCE = new DecisionDataProperty2();

    public DecisionDataProperty2() {
        super(DecisionState.class, "data", "getData()Lcom/ss/android/ugc/aweme/biz/wallet/network/model/WalletFlowDecision;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((DecisionState) obj).data;
    }
}
