/*
 * True only when the "studio_fake_draft_operation_response" setting reads 2 (default 0) and debug
 * mode is enabled.
 */
package app.ui;

public final class FakeDraftOperationFlag {
    public static final int PLACEHOLDER = 0;

    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "studio_fake_draft_operation_response", true) == 2 && AdDebugFlags.isDebugEnabled();
    }
}
