/*
 * Supplies the raw "cold_boot_delay_ensure_task_opt" integer setting as
 * ColdBootDelayEnsureFlags.value, which the enabled lazy masks with 1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootDelayEnsureTaskFlag extends Lambda implements Function0 {

    public ColdBootDelayEnsureTaskFlag() {
        super(0);
    }

    // Reads the setting and falls back to 0 when reading fails.
    @Override
    public final Object invoke() {

        Object result;
        // Catching Throwable means any failure of the settings call, an Error included, ends in
        // the fallback instead of escaping getValue.
        try {

            result =
                    SettingsProvider
                            .getInstance()
                            .getIntValue(31744, 0, 2, "cold_boot_delay_ensure_task_opt", true);

            ResultBox.constructor_impl(result);

        } catch (Throwable th) {

            result = new ResultFailure(th);
            ResultBox.constructor_impl(result);

        }

        // A stored 3 comes back unchanged and so passes the bit test in
        // ColdBootDelayEnsureEnabled.
        return ResultBox.exceptionOrNull_impl(result) != null ? 0 : result;

    }
}
