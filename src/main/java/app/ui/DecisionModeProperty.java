/*
 * Singleton property reference for DecisionState's mode field; get returns that field after
 * casting its argument to DecisionState.
 */
package app.ui;

public final class DecisionModeProperty extends StatePropertyReference {
    public static final DecisionModeProperty INSTANCE = new DecisionModeProperty();

    public DecisionModeProperty() {
        super(DecisionState.class, "mode", "getMode()Lcom/ss/android/ugc/aweme/biz/wallet/biz/landing/base/DecisionMode;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((DecisionState) obj).mode;
    }
}
