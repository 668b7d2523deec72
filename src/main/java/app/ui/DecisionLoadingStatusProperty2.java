/*
 * Second singleton for DecisionState's loadingStatus, matching DecisionLoadingStatusProperty in
 * owner class, name, getter signature and returned field.
 */
package app.ui;

public final class DecisionLoadingStatusProperty2 extends StatePropertyReference {
    public static final DecisionLoadingStatusProperty2 INSTANCE = new DecisionLoadingStatusProperty2();

    public DecisionLoadingStatusProperty2() {
        super(DecisionState.class, "loadingStatus", "getLoadingStatus()Lcom/ss/android/ugc/aweme/biz/bnpl/biz/bill/model/PipoLoadingStatus;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((DecisionState) obj).loadingStatus;
    }
}
