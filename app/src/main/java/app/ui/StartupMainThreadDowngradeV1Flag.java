/*
 * Function0 returning the "startup_main_thread_downgrade_v1" integer from the primary settings
 * provider, fetched on each invocation without caching.
 */
package app.ui;

import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartupMainThreadDowngradeV1Flag extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        Object result;
        try {
            result = SettingsManager2.getPrimaryProvider().getIntValueWithMode(31744, 2279, 2, "startup_main_thread_downgrade_v1", true);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new Result.Failure(e);
            Result2.constructor_impl(result);
        }
        Object holder = result;
        if (Result2.exceptionOrNull_impl(holder) != null) {
            // Only a thrown lookup reaches this branch; it returns 2279, the same number the
            // lookup call receives.
            return 2279;
        }
        return holder;
    }

    public StartupMainThreadDowngradeV1Flag() {
        super(0);
    }
}
