/*
 * Function1 that ignores its argument and returns true when either the feed data monitor or the
 * min-gap monitor Lazy is on; the second is consulted only if the first is false.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FeedMonitorEnabledCheck extends FunctionReference2 implements Function1 {
    public FeedMonitorEnabledCheck() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((Boolean) FeedDataMonitorHolder.value.getValue()).booleanValue() || ((Boolean) FeedDataMinGapMonitorHolder.value.getValue()).booleanValue();
    }
}
