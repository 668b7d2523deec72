/*
 * Loads, once when the class initialises, the periodic request config keyed
 * "bulletin_publish_item_periodic_request_setting". It uses the default (1, 3000L, 60000L)
 * whenever the provider yields null.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinPeriodicRequestConfig;

public final class BulletinPublishPeriodConfig {

    public static final BulletinPeriodicRequestConfig CONFIG;

    static {
        BulletinPeriodicRequestConfig defaultConfig = new BulletinPeriodicRequestConfig(
                1,
                3000L,
                60000L
        );

        // The same default object goes to the provider and to the null fallback, so CONFIG always
        // holds either the stored setting or that default.
        BulletinPeriodicRequestConfig value = (BulletinPeriodicRequestConfig)
                SettingsManager2.getPrimaryProvider()
                        .getSetting(
                                BulletinPeriodicRequestConfig.class,
                                defaultConfig,
                                "bulletin_publish_item_periodic_request_setting",
                                true
                        );

        CONFIG = value != null ? value : defaultConfig;
    }
}
