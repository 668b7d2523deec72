/*
 * Computes a preload timeout in milliseconds once, during class initialization, from a settings
 * lookup that passes 8000 as its default.
 */
package app.ui;

import kotlin.Result;

public final class EcShopPreloadTimeoutHolder {

    public static final int preloadTimeoutMs;

    static {
        Object result;
        int defaultTimeout = 8000;
        try {
            result = SettingsManager2.getPrimaryProvider().getValueOrDefault(
                    31744,
                    8000,
                    "ec_shop_result_preload_over_time",
                    true
            );
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new Result.Failure(e);
            Result2.constructor_impl(result);
        }

        // If the read threw, the failure result maps to null here, and null then falls back to
        // 8000 ms.
        Integer timeout = (Integer) (Result2.isFailure_impl(result) ? null : result);
        preloadTimeoutMs = (timeout != null) ? timeout.intValue() : defaultTimeout;
    }
}
