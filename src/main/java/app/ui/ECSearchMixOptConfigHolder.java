/*
 * Supplies an ECSearchMixOptConfig from SettingsProvider's "ec_mix_shop_search_opt_config" object.
 * A shared default of five zero integers and two false flags stands in whenever the lookup throws
 * or yields nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.ECSearchMixOptConfig;

public final class ECSearchMixOptConfigHolder {
    public static final ECSearchMixOptConfig defaultConfig;

    static {
        Integer zero = 0;
        defaultConfig = new ECSearchMixOptConfig(zero, zero, zero, zero, zero, Boolean.FALSE, Boolean.FALSE);
    }

    public static ECSearchMixOptConfig getEcSearchMixOptConfig() {
        Object result;
        try {
            result = (ECSearchMixOptConfig) SettingsProvider.getPrimaryProvider().getObject(ECSearchMixOptConfig.class, defaultConfig, "ec_mix_shop_search_opt_config", true);
            ResultValue.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            ResultValue.constructor_impl(result);
        }

        // When ResultValue.isFailure_impl reports failure the result counts as null, and null maps
        // to defaultConfig, so callers always receive a non-null config.
        ECSearchMixOptConfig config = (ECSearchMixOptConfig) (ResultValue.isFailure_impl(result) ? null : result);
        return config == null ? defaultConfig : config;
    }
}
