/*
 * Returns the integer ttec_live_enable_store_half_live_preview as a mode value, 0 when unset.
 */
package app.ui;

public final class LiveHalfPreviewStore {
    public static int getLiveHalfPreviewStoreMode() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "ttec_live_enable_store_half_live_preview", true);
    }
}
