/*
 * Supplies the raw "cold_boot_ai_init_task_delay" integer setting as ColdBootAiInitFlags.value,
 * which ColdBootAiInitBit1Check then masks with 1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootAiInitDelayFlag extends Lambda implements Function0 {

    public ColdBootAiInitDelayFlag() {
        super(0);
    }

    // Reads the setting and falls back to 0 when reading fails.
    @Override
    public final Object invoke() {

        Object result;
        // Any Throwable from the settings call, an Error included, is wrapped as a failure, so the
        // single check below handles both paths.
        try {

            result =
                    SettingsProvider
                            .getInstance()
                            .getIntValue(31744, 0, 2, "cold_boot_ai_init_task_delay", true);

            ResultBox.constructor_impl(result);

        } catch (Throwable th) {

            result = new ResultFailure(th);
            ResultBox.constructor_impl(result);

        }

        // A stored 3 comes back unchanged and so passes the bit-1 test.
        return ResultBox.exceptionOrNull_impl(result) != null ? 0 : result;

    }
}
