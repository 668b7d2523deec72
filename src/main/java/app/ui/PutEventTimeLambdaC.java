/*
 * Deferred task that records a timestamp in the shared AssemMonitor.timeMap, keyed by the report
 * context and event name, and returns Unit.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PutEventTimeLambdaC extends LambdaBase implements Function0 {

    public final ReportContext2 cacheKey;
    public final String eventName;
    public final long time;

    public PutEventTimeLambdaC(final ReportContext2 cacheKey, final String eventName, final long time) {
        super(0);
        this.cacheKey = cacheKey;
        this.eventName = eventName;
        this.time = time;
    }

    @Override
    public Object invoke() {
        final ConcurrentHashMap<CacheKey7, Long> map = AssemMonitor.timeMap;
        final ReportContext2 cache = this.cacheKey;
        final String event = this.eventName;
        // A later put under an equal CacheKey7 replaces the earlier time; the long is boxed to
        // Long.
        map.put(new CacheKey7(cache, event), time);
        return Unit.INSTANCE;
    }
}
