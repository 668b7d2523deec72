/*
 * Singleton property reference for DecisionState's loadingStatus; get casts the argument to
 * DecisionState and returns the field as an Object.
 */
package app.ui;

public final class DecisionLoadingStatusProperty extends StatePropertyReference {
    public static final DecisionLoadingStatusProperty INSTANCE = new DecisionLoadingStatusProperty();

    public DecisionLoadingStatusProperty() {
        super(DecisionState.class, "loadingStatus", "getLoadingStatus()Lcom/ss/android/ugc/aweme/biz/bnpl/biz/bill/model/PipoLoadingStatus;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((DecisionState) obj).loadingStatus;
    }
}
