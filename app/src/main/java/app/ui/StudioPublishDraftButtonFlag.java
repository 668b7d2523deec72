/*
 * Returns the studio_publish_page_draft_button_icon_and_draft_size boolean from the primary
 * settings provider, read again on each call.
 */
package app.ui;

public final class StudioPublishDraftButtonFlag {
    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "studio_publish_page_draft_button_icon_and_draft_size", true, false);
    }
}
