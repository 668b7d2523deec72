/*
 * Coroutine body that reports a "layered_po_store" event with seven values: scene, overall
 * duration, and the counts and durations for po, story and live entries. Each number becomes a
 * string through String.valueOf and is paired with its key. MapUtilsKt.mapOfPairs collects the
 * pairs into a map, which EventTracker43.trackEventAll sends. invoke creates a fresh instance
 * holding the same seven values and runs it at once, and the body returns Unit without suspending.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendInvoker;

@CoroutineDebugInfo(
        m = "invokeSuspend",
        c = "com.ss.android.ugc.aweme.dc.core.LayeredDiskCacheMetrics$reportPOStore$2",
        f = "LayeredDiskCacheMetrics.kt",
        l = {}
)
public final class LayeredPoStoreReport extends SuspendLambda implements Function2 {

    public final int scene;

    public final long durationMs;

    // Only the story and live groups carry their own duration, while po is reported as a count
    // alone.
    public final int poCount;

    public final int storyCount;

    public final long storyDurationMs;

    public final int liveCount;

    public final long liveDurationMs;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LayeredDiskCacheMetrics@2679.reportPOStore$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultChecks.throwOnFailure(obj);
        Pair<String, String> pairs[];
        // The array size must match the seven slots filled below, so a new key needs both a larger
        // size and its own slot.
        pairs = new Pair[7];
        // String.valueOf gives the decimal form, so a scene of 3 and a durationMs of 1500 are sent
        // as "3" and "1500".
        pairs[0] = new Pair<String, String>("scene", String.valueOf(scene));
        pairs[1] = new Pair<String, String>("duration_ms", String.valueOf(durationMs));
        pairs[2] = new Pair<String, String>("po_cnt", String.valueOf(poCount));
        pairs[3] = new Pair<String, String>("story_cnt", String.valueOf(storyCount));
        pairs[4] = new Pair<String, String>("story_duration_ms", String.valueOf(storyDurationMs));
        pairs[5] = new Pair<String, String>("live_cnt", String.valueOf(liveCount));
        pairs[6] = new Pair<String, String>("live_duration_ms", String.valueOf(liveDurationMs));
        EventTracker43.trackEventAll("layered_po_store", MapUtilsKt.mapOfPairs(pairs));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LayeredDiskCacheMetrics@2679.reportPOStore$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendInvoker) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // The constructor order matches the field order, and create passes the values back in that
    // same order.
    public LayeredPoStoreReport(int scene, long durationMs, int poCount, int storyCount, long storyDurationMs, int liveCount, long liveDurationMs, Continuation<? super LayeredPoStoreReport> continuation) {
        super(2, continuation);
        this.scene = scene;
        this.durationMs = durationMs;
        this.poCount = poCount;
        this.storyCount = storyCount;
        this.storyDurationMs = storyDurationMs;
        this.liveCount = liveCount;
        this.liveDurationMs = liveDurationMs;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<kotlin.Unit>) (Continuation<?>) (new LayeredPoStoreReport(
                scene, durationMs, poCount, storyCount, storyDurationMs, liveCount, liveDurationMs,
                (Continuation<Object>) continuation));
    }
}
