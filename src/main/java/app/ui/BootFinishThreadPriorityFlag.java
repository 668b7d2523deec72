/*
 * Supplies the raw "bootfinish_thread_priority_opt" integer setting, installed as
 * BootFinishThreadPriorityFlags.value, which the enabled and priority lazies both read.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BootFinishThreadPriorityFlag extends Lambda implements Function0 {

    public BootFinishThreadPriorityFlag() {
        super(0);
    }

    // Reads the setting and falls back to 0 when reading fails.
    @Override
    public final Object invoke() {

        Object result;
        // Catching Throwable turns any failure of the settings call, an Error included, into the
        // fallback instead of letting it escape getValue.
        try {

            result =
                    SettingsProvider
                            .getInstance()
                            .getIntValue(31744, 0, 2, "bootfinish_thread_priority_opt", true);

            ResultBox.constructor_impl(result);

        } catch (Throwable th) {

            result = new ResultFailure(th);
            ResultBox.constructor_impl(result);

        }

        // A successful read is returned unchanged, so a stored 5 comes back as a boxed 5.
        return ResultBox.exceptionOrNull_impl(result) != null ? 0 : result;

    }
}
