/*
 * Supplies the raw "cold_boot_preload_decor_view_v2" integer setting as ColdBootFlags.value, which
 * both bit-check lazies mask.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootPreloadDecorViewFlag extends Lambda implements Function0 {

    public ColdBootPreloadDecorViewFlag() {
        super(0);
    }

    // Reads the setting and falls back to 0 when reading fails.
    @Override
    public final Object invoke() {

        Object result;
        // Any Throwable from the settings call, an Error included, is wrapped as a failure, so the
        // single check below covers both paths.
        try {

            result = SettingsProvider
                    .getInstance()
                    .getIntValue(31744, 0, 2, "cold_boot_preload_decor_view_v2", true);

            ResultBox.constructor_impl(result);

        } catch (Throwable th) {

            result = new ResultFailure(th);
            ResultBox.constructor_impl(result);

        }

        // On success the value read is returned unchanged for the bit checks.
        return ResultBox.exceptionOrNull_impl(result) != null ? 0 : result;

    }
}
