/*
 * Times named steps by storing each step's elapsed milliseconds in a shared map, then reports them
 * on a sampled basis. markStep measures from the previous mark, or from construction for the first
 * call. logEvent rolls the sample, and on a hit launches SubmitListBreakdownLogEvent on the main
 * dispatcher, which sends one event per recorded step.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.ranges.IntRange;

public final class BreakdownTimer {
    /**
     * Step name to elapsed milliseconds as a decimal string; the concurrent map throws on a null
     * name, and a repeated name overwrites the earlier time.
     */
    public final Map<String, String> steps = new ConcurrentHashMap();
    public long lastTimestamp = System.currentTimeMillis();

    public final void markStep(String str) {
        // Example: a mark at 1000 ms then markStep("db") at 1250 ms stores "db" → "250".
        this.steps.put(str, String.valueOf(System.currentTimeMillis() - this.lastTimestamp));
        // Read again rather than reused, so the next step's time excludes the time spent writing
        // this entry.
        this.lastTimestamp = System.currentTimeMillis();
    }

    public final void logEvent(String str, int i, boolean z, Map<String, String> map, EventSender eventSender) {
        // z raises the sample rate: true gives a range of about 100 values, roughly a 1 in 100
        // chance, and false about 10000 values.
        float f = z ? 0.01f : 1.0E-4f;
        // Sampling: only a random draw of exactly 10 out of [1, 1 / f] is reported
        IntRange range = new IntRange(1, (int) (1 / f));
        if (RandomRanges.random(RandomSource2.Default, range) == 10) {
            // The argument order maps z to isOnQuery and i to listSize in the logging coroutine.
            BuildersKt__Builders_commonKt.launch$default(CoroutineScopeFactory2.createScope(CoroutineDispatchers.mainDispatcher), null, null, new SubmitListBreakdownLogEvent(this, str, z, i, map, eventSender, null), 3);
        }
    }
}
