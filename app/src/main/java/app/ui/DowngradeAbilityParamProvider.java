/*
 * Lazy initializer for the downgrade setting that reads one integer from the primary settings
 * provider; a Throwable from the read is caught and wrapped in Result.Failure, and any failure
 * yields 0, which turns off both downgrade bit flags.
 */
package app.ui;

import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DowngradeAbilityParamProvider extends Lambda implements Function0 {
    public DowngradeAbilityParamProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object result;
        try {
            result = SettingsManager2.getPrimaryProvider().getValue(
                    31744,
                    0,
                    2,
                    "downgrade_ability_normal_split_disable",
                    true
            );
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new Result.Failure(e);
            Result2.constructor_impl(result);
        }
        return Result2.exceptionOrNull_impl(result) != null ? Integer.valueOf(0) : result;
    }
}
