/*
 * isPayloadReuseEnabled asks the primary settings provider for the
 * paid_content_reuse_list_payload_on_sdp flag on every call. This class caches nothing, and it
 * passes the numeric and boolean arguments exactly as written.
 */
package app.ui;

public final class PaidContentReuseSettings {
    public static final PaidContentReuseSettings INSTANCE;

    public static final boolean isPayloadReuseEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "paid_content_reuse_list_payload_on_sdp", true, false);
    }

    static {
        PaidContentReuseSettings paidContentReuseSettings = new PaidContentReuseSettings();
        INSTANCE = paidContentReuseSettings;
    }
}
