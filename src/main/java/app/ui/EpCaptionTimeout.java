/*
 * Returns the long studio_ep_caption_configurable_timeout_value, or 60000 when the setting is
 * absent.
 */
package app.ui;

public final class EpCaptionTimeout {
    public static final long getEpCaptionTimeout() {
        return SettingsProvider.getPrimaryProvider().getLongValue(31744, 60000L, "studio_ep_caption_configurable_timeout_value", true);
    }
}
