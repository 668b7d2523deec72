/*
 * Zero-argument function that asks the globally registered performance callback for data, passing
 * the tracker's trace name and TRUE. Returns null when no callback is registered.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PerformanceDataProvider2 extends Lambda implements Function0 {
    public final FpsTracker tracker;

    public PerformanceDataProvider2(FpsTracker tracker) {
        super(0);
        this.tracker = tracker;
    }

    @Override
    public Object invoke() {
        Function2 callback = PerformanceCallbackHolder.callback;
        if (callback != null) {
            return callback.invoke(tracker.getTraceName(), Boolean.TRUE);
        }
        return null;
    }
}
