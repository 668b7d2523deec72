/*
 * Supplies the raw "fix_bottom_bar_lock_crash" integer setting as BottomBarLockCrashFlags.value,
 * from which the enabled and effectiveValue lazies are derived.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BottomBarLockCrashFlag extends Lambda implements Function0 {

    public BottomBarLockCrashFlag() {
        super(0);
    }

    // Reads the setting and falls back to 0 when reading fails.
    @Override
    public final Object invoke() {

        Object result;
        // Throwable is caught so that any failure of the settings call, an Error included, becomes
        // the fallback instead of propagating out of getValue.
        try {

            result =
                    SettingsProvider
                            .getInstance()
                            .getIntValue(31744, 0, 2, "fix_bottom_bar_lock_crash", true);

            ResultBox.constructor_impl(result);

        } catch (Throwable th) {

            result = new ResultFailure(th);
            ResultBox.constructor_impl(result);

        }

        // On success the value read is returned as is.
        return ResultBox.exceptionOrNull_impl(result) != null ? 0 : result;

    }
}
