/*
 * Supplies the ad-detect app config from settings key app_ads_detect_app_config.
 * AppAdsDetectSettings.defaultConfig is passed as the lookup default and is also returned when the
 * lookup yields null, so this supplier never returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ad.feed.task.detect.AppAdsDetectAppConfig;

import kotlin.jvm.functions.Function0;

public final class AppConfigSupplier extends LambdaBase implements Function0 {
    public AppConfigSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object obj = SettingsManager.getInstance().getValueSafely("app_ads_detect_app_config", AppAdsDetectAppConfig.class, AppAdsDetectSettings.defaultConfig);
        return obj != null ? obj : AppAdsDetectSettings.defaultConfig;
    }
}
