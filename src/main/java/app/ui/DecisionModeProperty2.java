/*
 * Second singleton reference to DecisionState's mode, built and read exactly as in
 * DecisionModeProperty.
 */
package app.ui;

public final class DecisionModeProperty2 extends StatePropertyReference {
    public static final DecisionModeProperty2 INSTANCE = new DecisionModeProperty2();

    public DecisionModeProperty2() {
        super(DecisionState.class, "mode", "getMode()Lcom/ss/android/ugc/aweme/biz/wallet/biz/landing/base/DecisionMode;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((DecisionState) obj).mode;
    }
}
