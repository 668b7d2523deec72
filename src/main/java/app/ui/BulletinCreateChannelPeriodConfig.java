/*
 * Resolves, once at class load, the periodic request config stored under
 * "bulletin_create_channel_periodic_request_setting". If the lookup returns null it falls back to
 * a built-in default of (1, 3000L, 60000L).
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinPeriodicRequestConfig;

public final class BulletinCreateChannelPeriodConfig {
    public static final BulletinPeriodicRequestConfig CONFIG;

    static {
        BulletinPeriodicRequestConfig bulletinPeriodicRequestConfig = new BulletinPeriodicRequestConfig(1, 3000L, 60000L);
        SettingsProvider primaryProvider = SettingsManager2.getPrimaryProvider();
        // The default is passed to getSetting as its fallback too. The null check that follows
        // keeps CONFIG non-null.
        BulletinPeriodicRequestConfig value = (BulletinPeriodicRequestConfig) primaryProvider.getSetting(BulletinPeriodicRequestConfig.class, 
                                             bulletinPeriodicRequestConfig, 
                                             "bulletin_create_channel_periodic_request_setting", 
                                             true);
        CONFIG = value != null ? value : bulletinPeriodicRequestConfig;
    }
}
