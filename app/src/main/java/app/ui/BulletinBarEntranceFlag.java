/*
 * Reads the bulletin bar entrance switch, and unlike most boolean flags here it passes true as the
 * last argument.
 */
package app.ui;

public final class BulletinBarEntranceFlag {
    public static final boolean isBulletinBarEntranceSettingEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "bulletin_bar_entrance_setting",
                true,
                true
        );
    }
}
