/*
 * Feature flag that is on when the current flow holds no data for the content language node.
 */
package app.ui;

public final class ContentLanguageDataEmptyCondition extends FeatureFlag {
    public static final ContentLanguageDataEmptyCondition INSTANCE = new ContentLanguageDataEmptyCondition();

    @Override
    public final String getName() {
        return "content_language_data_empty_check";
    }

    @Override
    public final boolean isEnabled() {
        NujCenter.INSTANCE.getClass();
        FlowContext context = NujCenter.getContext();
        // A missing context counts as empty, so the check passes when NujCenter holds no context.
        return context == null || context.getNodeData(FragmentType.JOURNEY_CONTENTLANGUAGE_ID) == null;
    }
}
