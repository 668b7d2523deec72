/*
 * Drains per-user consumption records from a shared `ConsumerMonitorState`, sending one
 * `follow_inner_feed_consumer` event for each user key whose set is non-empty, and then empties
 * both of the state's maps. Each event carries the set size, the stored index for that key and a
 * count from `serverCountProvider`. The state object is shared with whatever code fills it, and
 * the same instance passes to every copy made by `create`, so each run reports only what was
 * recorded since the previous clear.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.ui.innerskylight.FollowingInnerContainerMonitor$monitorPerUser$1", f = "FollowingInnerContainerMonitor.kt", l = {}, m = "invokeSuspend")
public final class FollowingConsumerMonitorTask extends SuspendLambda implements Function2 {
    public final ConsumerMonitorState state;
    // Called once for each reported key. It must not return null, because the result is unboxed
    // with `intValue`.
    public final Function1<String, Integer> serverCountProvider;

    public FollowingConsumerMonitorTask(ConsumerMonitorState state, Function1<? super String, Integer> serverCountProvider, Continuation<? super FollowingConsumerMonitorTask> continuation) {
        super(2, (Continuation) continuation);
        this.state = state;
        this.serverCountProvider = (Function1<String, Integer>) serverCountProvider;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FollowingConsumerMonitorTask(this.state, this.serverCountProvider, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((FollowingConsumerMonitorTask) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("FollowingInnerContainerMonitor@d2cb.monitorPerUser$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        ConsumerMonitorState consumerMonitorState = this.state;
        for (Map.Entry<String, Set<String>> entry : consumerMonitorState.consumedByUser.entrySet()) {
            String key = entry.getKey();
            // The count is the number of distinct strings recorded for this key.
            int size = entry.getValue().size();
            // Keys with an empty set send no event, but they are still removed by the clears
            // below.
            if (size > 0) {
                LinkedHashMap params = new LinkedHashMap();
                params.put("count", String.valueOf(size));
                // A key missing from `indexByUser` is sent as the text "null", since
                // `String.valueOf` on a null object gives that string.
                params.put("index", String.valueOf(consumerMonitorState.indexByUser.get(key)));
                params.put("server_count", String.valueOf(this.serverCountProvider.invoke(key).intValue()));
                EventLogger13.trackEventAll("follow_inner_feed_consumer", params);
            }
        }
        // Both maps are cleared only after the loop ends, because changing `consumedByUser` while
        // iterating its entry set would break the iteration.
        consumerMonitorState.consumedByUser.clear();
        consumerMonitorState.indexByUser.clear();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("FollowingInnerContainerMonitor@d2cb.monitorPerUser$1");
        return unit;
    }
}
