/*
 * Turns each tracked phase into an AiSearchPerfMark stamped with SystemClock.elapsedRealtime and
 * hands it to an optional callback; with no callback, track does nothing.
 */
package app.ui;

import android.os.SystemClock;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * AI 搜索链路的性能打点，把每个阶段交给回调处理。
 */
public final class PerfTracker {
    public final Function1<AiSearchPerfMark, Unit> callback;

    public PerfTracker() {
        this(null);
    }

    public PerfTracker(Function1<? super AiSearchPerfMark, Unit> callback) {
        this.callback = (Function1<AiSearchPerfMark, Unit>) callback;
    }

    /** defaultMask 含 2 时 extras 取空 Map，含 4 时 counters 取空 Map。 */
    public static void track(PerfTracker perfTracker, String phase, Map counters, int defaultMask) {
        Map resolvedCounters = counters;
        // For example, mask 6 sets both bits, so extras and counters are both empty maps whatever
        // counters was passed in; mask 2 keeps the given counters and makes only extras empty.
        Map extras = (defaultMask & 2) != 0 ? MapUtils.emptyMap() : null;
        if ((defaultMask & 4) != 0) {
            resolvedCounters = MapUtils.emptyMap();
        }
        Function1<AiSearchPerfMark, Unit> function1 = perfTracker.callback;
        if (function1 != null) {
            function1.invoke(new AiSearchPerfMark(phase, extras, resolvedCounters, SystemClock.elapsedRealtime()));
        }
    }
}
