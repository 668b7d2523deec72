/*
 * Feature flag that is on when the current flow holds no data for the ad free trial subscription
 * node.
 */
package app.ui;

public final class FreeTrialDataEmptyCondition extends FeatureFlag {
    public static final FreeTrialDataEmptyCondition INSTANCE = new FreeTrialDataEmptyCondition();

    @Override
    public final String getName() {
        return "free_trial_data_empty_check";
    }

    @Override
    public final boolean isEnabled() {
        NujCenter.INSTANCE.getClass();
        FlowContext context = NujCenter.getContext();
        // A null context short-circuits to true, so the check also passes when NujCenter holds no
        // context.
        return context == null || context.getNodeData(FragmentType.JOURNEY_AD_FREE_TRIAL_SUBSCRIPTION) == null;
    }
}
