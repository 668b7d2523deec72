/*
 * Feature flag that is on when the current flow holds no data for the pick-your-plan subscription
 * node.
 */
package app.ui;

public final class AdSubscriptionDataEmptyCondition extends FeatureFlag {
    public static final AdSubscriptionDataEmptyCondition INSTANCE = new AdSubscriptionDataEmptyCondition();

    @Override
    public final String getName() {
        return "ad_subscription_data_empty_check";
    }

    @Override
    public final boolean isEnabled() {
        NujCenter.INSTANCE.getClass();
        FlowContext context = NujCenter.getContext();
        // A null context short-circuits to true, so the check also passes when NujCenter holds no
        // context at all.
        return context == null || context.getNodeData(FragmentType.JOURNEY_PICK_YOUR_PLAN_SUBSCRIPTION) == null;
    }
}
