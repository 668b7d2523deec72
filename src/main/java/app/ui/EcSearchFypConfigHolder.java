/*
 * Resolves the e-commerce search septuple position config from settings once, when the class
 * loads, and keeps a built-in default for when the lookup fails or yields nothing.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ab.ECSearchFypSeptupleConfig;

public final class EcSearchFypConfigHolder {
    public static final ECSearchFypSeptupleConfig POSITION_SEPTUPLE_CONFIG_ECOM_DEFAULT;

    public static final ECSearchFypSeptupleConfig POSITION_SEPTUPLE_CONFIG;

    static {
        // Default built with argument 4; the same object is passed to the lookup as its fallback.
        POSITION_SEPTUPLE_CONFIG_ECOM_DEFAULT = new ECSearchFypSeptupleConfig(4);
        Object result;
        try {
            // Any throwable from the lookup, including a failed cast, is caught and wrapped as a
            // failure, so class initialisation itself does not fail.
            result = (ECSearchFypSeptupleConfig) SettingsManager.LIZLLL()
                    .LJIIIIZZ("ecom_search_fyp_septuple", ECSearchFypSeptupleConfig.class, POSITION_SEPTUPLE_CONFIG_ECOM_DEFAULT);
            RunResult.constructor_impl(result);
        } catch (Throwable e) {
            result = new RunFailure(e);
            RunResult.constructor_impl(result);
        }
        // A failed settings lookup falls back to the default config.
        ECSearchFypSeptupleConfig config = (ECSearchFypSeptupleConfig) (!RunResult.isFailure_impl(result) ? result : null);
        // A null lookup result also takes the default, so POSITION_SEPTUPLE_CONFIG is never null.
        POSITION_SEPTUPLE_CONFIG = config == null ? POSITION_SEPTUPLE_CONFIG_ECOM_DEFAULT : config;
    }
}
