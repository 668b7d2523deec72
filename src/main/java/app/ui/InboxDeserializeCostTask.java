/*
 * Reports how long a cache deserialization took by sending cost and method as the
 * inbox_deserialize_cache_cost event. create copies both captured values onto a fresh task for the
 * given continuation, and invoke creates that task and runs it with Unit. invokeSuspend builds a
 * two-entry map inside a trace section and logs it.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.base.util.InboxSkylightStoryDataCenter$trackDeserializeCacheCost$1", f = "SkylightStoryDataCenter.kt", l = {}, m = "invokeSuspend")
public final class InboxDeserializeCostTask extends SuspendTask implements Function2 {
    public final long cost;
    public final String method;

    @Override
    public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> continuation) {
        return (TaskContinuation<Unit>) (TaskContinuation) new InboxDeserializeCostTask(this.cost, this.method, (TaskContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) create(obj, (TaskContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long cost = this.cost;
        String str = this.method;
        TraceSection.begin("InboxSkylightStoryDataCenter@fba4.trackDeserializeCacheCost$1");
        SuspendMarkers.getCoroutineSuspended();
        // A failure passed in as the resume value is rethrown before logging.
        ResultUtils.throwOnFailure(obj);
        // Here each Pair is key then value, and the cost is turned into text, so a cost of 42
        // becomes the entry cost mapped to "42".
        EventLogger13.trackEventAll("inbox_deserialize_cache_cost", MapUtils5.mapOfPairs(new Pair[]{new Pair("cost", String.valueOf(cost)), new Pair("method", str)}));
        Unit unit = Unit.INSTANCE;
        TraceSection.end("InboxSkylightStoryDataCenter@fba4.trackDeserializeCacheCost$1");
        return unit;
    }

    public InboxDeserializeCostTask(long v, String str, TaskContinuation<? super InboxDeserializeCostTask> continuation) {
        super(2, (TaskContinuation) continuation);
        this.cost = v;
        this.method = str;
    }
}
