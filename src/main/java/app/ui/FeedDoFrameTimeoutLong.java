/*
 * Provider for longLazy that reads configLazy and returns its value as a boxed Long through
 * Number.longValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedDoFrameTimeoutLong extends LambdaBase implements Function0 {
    public FeedDoFrameTimeoutLong() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(((Number) FeedDoFrameTimeoutHolder.configLazy.getValue()).longValue());
    }
}
