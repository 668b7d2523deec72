/*
 * Sends one `layered_cache_read` metric describing a single cache read: its key and operation,
 * success and miss flags, counts, hit rate, and the total and per-stage durations. `create` copies
 * all thirteen captured values into a new instance for the completion, and `invoke` runs that
 * instance once. `invokeSuspend` builds a map of twelve fixed entries and adds `page_index` only
 * when a non-negative page is given.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.dc.core.LayeredDiskCacheMetrics$reportRead$2", f = "LayeredDiskCacheMetrics.kt", l = {}, m = "invokeSuspend")
public final class LayeredCacheReadMob extends SuspendLambda implements Function2 {
    public final String listKey;
    public final String op;
    // Sent as "1" or "0" rather than "true" or "false", and so is `miss`.
    public final boolean success;
    public final long durationMs;
    public final int entryCount;
    public final int poCount;
    public final boolean miss;
    public final int missReason;
    // Formatted with `String.valueOf(double)`, so 0.75 is sent as "0.75" and 1 as "1.0".
    public final double hitRate;
    public final long snapshotDurationMs;
    public final long poDurationMs;
    public final long mapDurationMs;
    // A negative value means no page, and the `page_index` entry is then left out.
    public final int pageIndex;

    public LayeredCacheReadMob(String listKey, String op, boolean success, long durationMs, int entryCount, int poCount, boolean miss, int missReason, double hitRate, long snapshotDurationMs, long poDurationMs, long mapDurationMs, int pageIndex, Continuation<? super LayeredCacheReadMob> continuation) {
        super(2, (Continuation) continuation);
        this.listKey = listKey;
        this.op = op;
        this.success = success;
        this.durationMs = durationMs;
        this.entryCount = entryCount;
        this.poCount = poCount;
        this.miss = miss;
        this.missReason = missReason;
        this.hitRate = hitRate;
        this.snapshotDurationMs = snapshotDurationMs;
        this.poDurationMs = poDurationMs;
        this.mapDurationMs = mapDurationMs;
        this.pageIndex = pageIndex;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The order of arguments here must match the constructor's thirteen value parameters
        // exactly; several share a type, so a swap would still compile.
        return (Continuation<Unit>) (Continuation) new LayeredCacheReadMob(this.listKey, this.op, this.success, this.durationMs, this.entryCount, this.poCount, this.miss, this.missReason, this.hitRate, this.snapshotDurationMs, this.poDurationMs, this.mapDurationMs, this.pageIndex, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((LayeredCacheReadMob) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("LayeredDiskCacheMetrics@2679.reportRead$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The map must accept `put`, because `page_index` may be added after it is built. Every
        // value is converted to a string first.
        Map params = MapUtils5.mutableMapOf(new Pair("list_key", this.listKey), new Pair("op", this.op), new Pair("success", String.valueOf(this.success ? 1 : 0)), new Pair("duration_ms", String.valueOf(this.durationMs)), new Pair("entry_cnt", String.valueOf(this.entryCount)), new Pair("po_cnt", String.valueOf(this.poCount)), new Pair("miss", String.valueOf(this.miss ? 1 : 0)), new Pair("miss_reason", String.valueOf(this.missReason)), new Pair("hit_rate", String.valueOf(this.hitRate)), new Pair("snapshot_duration_ms", String.valueOf(this.snapshotDurationMs)), new Pair("po_duration_ms", String.valueOf(this.poDurationMs)), new Pair("map_duration_ms", String.valueOf(this.mapDurationMs)));
        int page = this.pageIndex;
        // For example, -1 omits the entry while 0 sends `page_index` as "0".
        if (page >= 0) {
            params.put("page_index", String.valueOf(page));
        }
        EventLogger13.trackEventAll("layered_cache_read", params);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("LayeredDiskCacheMetrics@2679.reportRead$2");
        return unit;
    }
}
