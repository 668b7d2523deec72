/*
 * Lazy initializer for the slide-populate setting that reads one integer from the primary settings
 * provider; a Throwable from the read is wrapped in Result.Failure, and any failure returns 0,
 * which clears both slide-populate bit flags.
 */
package app.ui;

import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SlidePopulateSplitParamProvider extends Lambda implements Function0 {
    public SlidePopulateSplitParamProvider() {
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
                    "slide_populate_split_opt",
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
