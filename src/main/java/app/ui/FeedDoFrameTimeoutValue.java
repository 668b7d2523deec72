/*
 * Deferred provider for the feed_doframe_timeout long setting, which passes 1000 as the lookup's
 * default argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedDoFrameTimeoutValue extends LambdaBase implements Function0 {
    public FeedDoFrameTimeoutValue() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object value;
        try {
            value = SettingsManager.getPrimaryProvider().getLongSetting("feed_doframe_timeout", 31744, 2, 1000L, true);
            Result.constructor_impl(value);
        } catch (Throwable th) {
            value = new ResultFailure(th);
            Result.constructor_impl(value);
        }
        // If the lookup threw, the result is 1000L, the same as the default; otherwise the
        // provider's value is returned as it is.
        return Result.exceptionOrNull_impl(value) != null ? Long.valueOf(1000L) : value;
    }
}
