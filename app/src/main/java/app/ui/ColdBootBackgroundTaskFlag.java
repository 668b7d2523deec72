/*
 * Function0 that looks up "cold_boot_background_task_exp" with the primary settings provider on
 * every call and returns whatever object the lookup gave.
 */
package app.ui;

import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdBootBackgroundTaskFlag extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        Object result;
        try {
            result = SettingsManager2.getPrimaryProvider().getIntValueWithMode(31744, 1, 2, "cold_boot_background_task_exp", true);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new Result.Failure(e);
            Result2.constructor_impl(result);
        }
        Object holder = result;
        // Holder is a Result.Failure only when the lookup threw; then the error is dropped and 1
        // is returned.
        if (Result2.exceptionOrNull_impl(holder) != null) {
            return 1;
        }
        return holder;
    }

    public ColdBootBackgroundTaskFlag() {
        super(0);
    }
}
