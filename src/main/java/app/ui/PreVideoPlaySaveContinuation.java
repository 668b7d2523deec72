/*
 * Suspend lambda that records a play time for a key in PreVideoPlayTimeUtil.playTimeMap, boxing
 * the long before the put. invoke obtains a fresh copy through create with the same time and key
 * and runs it at once; the body never suspends and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.video.util.PreVideoPlayTimeUtil$onReadyToStartVideoPlay$1", f = "PreVideoPlayTimeUtil.kt", l = {}, m = "invokeSuspend")
public final class PreVideoPlaySaveContinuation extends SuspendLambdaBase implements Function2 {
    public final long playTime;
    public final String key;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PreVideoPlayTimeUtil@fb3b.onReadyToStartVideoPlay$1");
        CoroutineMarkers.getCoroutineSuspended();
        // A failed resume value is rethrown before the map is written.
        ResultUtils.throwOnFailure(obj);
        // put replaces any earlier time stored under the same key, so the latest call wins.
        PreVideoPlayTimeUtil.playTimeMap.put(this.key, BoxingUtils.boxLong(this.playTime));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PreVideoPlayTimeUtil@fb3b.onReadyToStartVideoPlay$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public PreVideoPlaySaveContinuation(long j, String str, SuspendContinuation continuation) {
        super(2, continuation);
        this.playTime = j;
        this.key = str;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new PreVideoPlaySaveContinuation(this.playTime, this.key, continuation);
    }
}
