/*
 * Reports how long a cache serialization took by sending cost and method as the
 * inbox_serialize_cache_cost event. It mirrors InboxDeserializeCostTask. create copies the
 * captured pair onto a fresh task for the given continuation, and invoke creates that task and
 * runs it with Unit. invokeSuspend builds a two-entry map inside a trace section and logs it.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.base.util.InboxSkylightStoryDataCenter$trackSerializeCacheCost$1", f = "SkylightStoryDataCenter.kt", l = {}, m = "invokeSuspend")
public final class InboxSerializeCostTask extends SuspendTask implements Function2 {
    public final long cost;
    public final String method;

    @Override
    public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> continuation) {
        return (TaskContinuation<Unit>) (TaskContinuation) new InboxSerializeCostTask(this.cost, this.method, (TaskContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) create(obj, (TaskContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long cost = this.cost;
        String str = this.method;
        TraceSection.begin("InboxSkylightStoryDataCenter@fba4.trackSerializeCacheCost$1");
        SuspendMarkers.getCoroutineSuspended();
        // A failure passed in as the resume value is rethrown before logging.
        ResultUtils.throwOnFailure(obj);
        // Entries are key then value, so a cost of 7 with a method of "json" gives cost mapped to
        // "7" and method mapped to "json".
        EventLogger13.trackEventAll("inbox_serialize_cache_cost", MapUtils5.mapOfPairs(new Pair[]{new Pair("cost", String.valueOf(cost)), new Pair("method", str)}));
        Unit unit = Unit.INSTANCE;
        TraceSection.end("InboxSkylightStoryDataCenter@fba4.trackSerializeCacheCost$1");
        return unit;
    }

    public InboxSerializeCostTask(long v, String str, TaskContinuation<? super InboxSerializeCostTask> continuation) {
        super(2, (TaskContinuation) continuation);
        this.cost = v;
        this.method = str;
    }
}
