/*
 * Third singleton for DecisionState's loadingStatus; its constructor arguments and its get are the
 * same as in the other two.
 */
package app.ui;

public final class DecisionLoadingStatusProperty3 extends StatePropertyReference {
    public static final DecisionLoadingStatusProperty3 INSTANCE = new DecisionLoadingStatusProperty3();

    public DecisionLoadingStatusProperty3() {
        super(DecisionState.class, "loadingStatus", "getLoadingStatus()Lcom/ss/android/ugc/aweme/biz/bnpl/biz/bill/model/PipoLoadingStatus;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((DecisionState) obj).loadingStatus;
    }
}
