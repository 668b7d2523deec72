/*
 * Coroutine body that pairs a streak-start event with a pending restore-delay entry in a shared
 * concurrent map, keyed by the id that resolveConvId returns. If the map holds a wrapper with
 * callback data for that key, the entry is removed and the delay is reported with this timestamp.
 * Otherwise the timestamp is stored under the key for a later event to match. invoke creates a
 * fresh instance with the same streak data and timestamp through create and runs it at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;
import com.ss.android.ugc.aweme.im.streak.impl.monitor.RestoreDelayCallbackData;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.streak.impl.monitor.RestoreDelayMonitor$receiveStreakStart$1", f = "RestoreDelayMonitor.kt", l = {}, m = "invokeSuspend")
public final class RestoreDelayStreakContinuation extends CoroutineLambda implements Function2 {
    public final StreakData streakData;
    public final long timestamp;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("RestoreDelayMonitor@920.receiveStreakStart$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        String key = StreakIdResolver.resolveConvId(streakData);
        ConcurrentHashMap<String, RestoreDelayCallbackDataWrapper> map = RestoreDelayMonitor.pendingCallbacks;
        // The wrapper is removed rather than read, so only one caller can take a given entry and
        // report it.
        RestoreDelayCallbackDataWrapper wrapper = map.remove(key);
        if (wrapper != null) {
            RestoreDelayCallbackData data = wrapper.callbackData;
            if (data != null) {
                // The stored callback data is reported with this event's timestamp, and the key is
                // not re-added.
                RestoreDelayMonitor.reportRestoreDelay(RestoreDelayMonitor.monitor, data, timestamp, true);
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("RestoreDelayMonitor@920.receiveStreakStart$1");
                return unit;
            }
        }
        // Reached when there was no entry, or the entry had no callback data. The new wrapper
        // holds the boxed timestamp and overwrites any earlier one under this key.
        map.put(key, new RestoreDelayCallbackDataWrapper(BoxingUtils.boxLong(timestamp), null, 2));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RestoreDelayMonitor@920.receiveStreakStart$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) create(obj, (CoroutineContinuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public RestoreDelayStreakContinuation(StreakData streakData, long timestamp,
                                   CoroutineContinuation<? super RestoreDelayStreakContinuation> continuation) {
        // The 2 is the lambda's arity, matching the two arguments invoke takes.
        super(2, (CoroutineContinuation) continuation);
        this.streakData = streakData;
        this.timestamp = timestamp;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // obj is ignored; the copy keeps the same streak data and timestamp, so rerunning it
        // matches the same key.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new RestoreDelayStreakContinuation(this.streakData, this.timestamp,
                (CoroutineContinuation) continuation);
    }

}
