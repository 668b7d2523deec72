/*
 * Sends one `layered_cache_save` metric for a single cache write, containing the list key,
 * operation, success flag, duration, entry count, po count and miss reason. `create` copies the
 * seven captured values into a new instance for the completion, and `invoke` runs it immediately.
 * `invokeSuspend` builds a fixed map of seven entries and sends it, with no optional keys, so
 * every event carries the same key set.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.dc.core.LayeredDiskCacheMetrics$reportSave$2", f = "LayeredDiskCacheMetrics.kt", l = {}, m = "invokeSuspend")
public final class LayeredCacheSaveMob extends SuspendLambda implements Function2 {
    public final String listKey;
    public final String op;
    // Encoded as "1" for true and "0" for false in the event.
    public final boolean success;
    public final long durationMs;
    public final int entryCount;
    public final int poCount;
    // Sent as a plain decimal string; no range is checked.
    public final int missReason;

    public LayeredCacheSaveMob(String listKey, String op, boolean success, long durationMs, int entryCount, int poCount, int missReason, Continuation<? super LayeredCacheSaveMob> continuation) {
        super(2, (Continuation) continuation);
        this.listKey = listKey;
        this.op = op;
        this.success = success;
        this.durationMs = durationMs;
        this.entryCount = entryCount;
        this.poCount = poCount;
        this.missReason = missReason;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The long and int arguments must stay in constructor order, because `entryCount`,
        // `poCount` and `missReason` share a type and a swap would compile silently.
        return (Continuation<Unit>) (Continuation) new LayeredCacheSaveMob(this.listKey, this.op, this.success, this.durationMs, this.entryCount, this.poCount, this.missReason, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((LayeredCacheSaveMob) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("LayeredDiskCacheMetrics@2679.reportSave$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // A `mapOf` call is enough here, since nothing is added after the map is built, unlike the
        // read metric.
        Map params = MapUtils5.mapOf(new Pair("list_key", this.listKey), new Pair("op", this.op), new Pair("success", String.valueOf(this.success ? 1 : 0)), new Pair("duration_ms", String.valueOf(this.durationMs)), new Pair("entry_cnt", String.valueOf(this.entryCount)), new Pair("po_cnt", String.valueOf(this.poCount)), new Pair("miss_reason", String.valueOf(this.missReason)));
        EventLogger13.trackEventAll("layered_cache_save", params);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("LayeredDiskCacheMetrics@2679.reportSave$2");
        return unit;
    }
}
