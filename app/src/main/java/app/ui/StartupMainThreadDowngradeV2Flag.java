/*
 * Reads "startup_main_thread_downgrade_v2" from the primary settings provider whenever invoked and
 * returns the result object directly.
 */
package app.ui;

import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartupMainThreadDowngradeV2Flag extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        Object result;
        try {
            result = SettingsManager2.getPrimaryProvider().getIntValueWithMode(31744, 0, 2, "startup_main_thread_downgrade_v2", true);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new Result.Failure(e);
            Result2.constructor_impl(result);
        }
        Object holder = result;
        if (Result2.exceptionOrNull_impl(holder) != null) {
            // When the catch branch stored a Result.Failure, the exception is discarded and 0
            // comes back instead.
            return 0;
        }
        return holder;
    }

    public StartupMainThreadDowngradeV2Flag() {
        super(0);
    }
}
