/*
 * Lazy initializer for the cold-boot setting: it reads one integer from the primary settings
 * provider, and if that read throws, the Throwable is wrapped in Result.Failure, which the check
 * below replaces with 0.
 */
package app.ui;

import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdBootDelayParamProvider extends Lambda implements Function0 {
    public ColdBootDelayParamProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object result;
        try {
            result = SettingsManager2.getPrimaryProvider().getValue(
                    31744, 0, 2,
                    "cold_boot_delay_ug_param_update",
                    true
            );
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new Result.Failure(e);
            Result2.constructor_impl(result);
        }
        if (Result2.exceptionOrNull_impl(result) != null) {
            result = 0;
        }
        return result;
    }
}
