/*
 * When invoked, supplies EcMobSpliceCheckNetworkInterceptSetting.InterceptSetting by querying the
 * primary settings provider with key "ecom_splice_check_network_intercept_setting", default LIZIZ
 * and the global flag set.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ab.EcMobSpliceCheckNetworkInterceptSetting;

import kotlin.jvm.functions.Function0;

public final class EcomSpliceInterceptSettingGetter extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        Class<EcMobSpliceCheckNetworkInterceptSetting.InterceptSetting> clazz = EcMobSpliceCheckNetworkInterceptSetting.InterceptSetting.class;
        EcMobSpliceCheckNetworkInterceptSetting.InterceptSetting defaultValue = EcMobSpliceCheckNetworkInterceptSetting.LIZIZ;
        String experimentName = "ecom_splice_check_network_intercept_setting";
        boolean isGlobal = true;
        SettingsManager2 settingsManager = SettingsManager2.getPrimaryProvider();
        Object config = settingsManager.getSettingValue(clazz, defaultValue, experimentName, isGlobal);
        // When the provider returns null, LIZIZ is returned instead; a non-null value passes
        // through as Object without a cast.
        return config == null ? defaultValue : config;
    }

    public EcomSpliceInterceptSettingGetter() {
        super(0);
    }
}
