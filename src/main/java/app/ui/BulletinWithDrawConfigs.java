/*
 * Loads the bulletin_withdraw_config setting once, when the class is initialised, and falls back
 * to a config built from 0 and 180000 when the provider returns null; the value is not read again
 * afterwards.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinWithDrawConfig;

public final class BulletinWithDrawConfigs {
    public static final BulletinWithDrawConfig config;

    static {
        BulletinWithDrawConfig defaultConfig = new BulletinWithDrawConfig(0, Long.valueOf(180000));
        BulletinWithDrawConfig loaded = (BulletinWithDrawConfig) SettingsManager2.getPrimaryProvider().getValue(BulletinWithDrawConfig.class, defaultConfig, "bulletin_withdraw_config", true);
        config = loaded != null ? loaded : defaultConfig;
    }
}
