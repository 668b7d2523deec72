/*
 * Function0 fetching the "cold_boot_business_downgrade_opt" integer from the primary settings
 * provider on each invocation and returning it unchanged.
 */
package app.ui;

import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdBootBusinessDowngradeFlag extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        Object result;
        try {
            result = SettingsManager2.getPrimaryProvider().getIntValueWithMode(31744, 63, 2, "cold_boot_business_downgrade_opt", true);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new Result.Failure(e);
            Result2.constructor_impl(result);
        }
        Object holder = result;
        // Any exception from the provider ends up here as a Result.Failure and is replaced by 63,
        // the number also handed to the lookup.
        if (Result2.exceptionOrNull_impl(holder) != null) {
            return 63;
        }
        return holder;
    }

    public ColdBootBusinessDowngradeFlag() {
        super(0);
    }
}
