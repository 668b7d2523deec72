/*
 * Feature flag that is on when the current flow holds no data for the privacy highlights for teens
 * node.
 */
package app.ui;

public final class PrivacyHighlightsDataEmptyCondition extends FeatureFlag {
    public static final PrivacyHighlightsDataEmptyCondition INSTANCE = new PrivacyHighlightsDataEmptyCondition();

    @Override
    public final String getName() {
        return "privacy_highlights_data_empty_check";
    }

    @Override
    public final boolean isEnabled() {
        NujCenter.INSTANCE.getClass();
        FlowContext context = NujCenter.getContext();
        // A null context short-circuits to true, so the check also passes when NujCenter holds no
        // context at all.
        return context == null || context.getNodeData(FragmentType.JOURNEY_PRIVACY_HIGHLIGHTS_FOR_TEENS) == null;
    }
}
