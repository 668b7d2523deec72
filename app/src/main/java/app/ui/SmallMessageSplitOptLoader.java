/*
 * Reads the integer setting keyed small_message_split_opt from the primary settings provider. It
 * is a no-argument Kotlin function, so it can serve as a lazy or cached initializer that yields a
 * number.
 */
package app.ui;

import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SmallMessageSplitOptLoader extends Lambda implements Function0 {
    public SmallMessageSplitOptLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object result;
        try {
            result = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, 2, "small_message_split_opt", true);
            Result2.constructor_impl(result);
        } catch (Throwable error) {
            // Any Throwable, errors included, is wrapped in a Kotlin Result failure instead of
            // propagating to the caller.
            result = new Result.Failure(error);
            Result2.constructor_impl(result);
        }
        // Falls back to 0 when the lookup failed.
        return Result2.exceptionOrNull_impl(result) != null ? Integer.valueOf(0) : result;
    }
}
