/*
 * Feature flag that mirrors whether JourneyActivityManager reports the content language page as
 * already shown.
 */
package app.ui;

public final class DidContentLanguageShowStatusCondition extends FeatureFlag {
    public static final DidContentLanguageShowStatusCondition INSTANCE = new DidContentLanguageShowStatusCondition();

    @Override
    public final String getName() {
        return "did_content_language_show_status";
    }

    @Override
    public final boolean isEnabled() {
        // The value is read from the shared instance on every check, so it can change within one
        // flow.
        return JourneyActivityManager.instance.didContentLanguageShown();
    }
}
