/*
 * Reads the on/off flag for bulletin live-event page preloading from the primary settings
 * provider.
 */
package app.ui;

public final class BulletinLivePreloadSetting {
    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "bulletin_live_event_publish_preload_setting", true, true);
    }
}
