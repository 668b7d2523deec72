/*
 * Function0 giving the "slide_runnable_downgrade" integer from the primary settings provider,
 * looked up afresh at each invocation.
 */
package app.ui;

import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SlideRunnableDowngradeFlag extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        Object result;
        try {
            result = SettingsManager2.getPrimaryProvider().getIntValueWithMode(31744, 0, 2, "slide_runnable_downgrade", true);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new Result.Failure(e);
            Result2.constructor_impl(result);
        }
        Object holder = result;
        // Exceptions from the provider are caught above; here they turn into 0, matching the
        // number handed to the lookup.
        if (Result2.exceptionOrNull_impl(holder) != null) {
            return 0;
        }
        return holder;
    }

    public SlideRunnableDowngradeFlag() {
        super(0);
    }
}
