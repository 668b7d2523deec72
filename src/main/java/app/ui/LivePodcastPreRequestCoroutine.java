/*
 * Coroutine body that calls LivePodcastDataManager.requestPodcastData once between trace markers
 * and then completes with Unit, without ever suspending. create and invoke each build a fresh
 * instance bound to the given continuation. invoke ignores its value argument and runs that
 * instance's body directly with Unit as the result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.story.live.LivePodcastDataManager$preRequestPodcastData$1$1",
        f = "LivePodcastDataManager.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LivePodcastPreRequestCoroutine extends BaseSuspendLambda implements Function2 {

    public LivePodcastPreRequestCoroutine(CoroutineContinuation<? super LivePodcastPreRequestCoroutine> completion) {
        super(2, (CoroutineContinuation) completion);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        CoroutineContinuation coroutine = (CoroutineContinuation) new LivePodcastPreRequestCoroutine((CoroutineContinuation) completion);
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineContinuation continuation = (CoroutineContinuation) completion;
        return new LivePodcastPreRequestCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LivePodcastDataManager@2f90.preRequestPodcastData$1$1");
        CoroutineIntrinsics.getSuspendedMarker();
        // A failure passed in as the result is rethrown here, before any request is made.
        ResultUtils.throwOnFailure(result);
        // The request runs synchronously inside the trace markers, so a throw from it skips the
        // end marker.
        LivePodcastDataManager.requestPodcastData();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LivePodcastDataManager@2f90.preRequestPodcastData$1$1");
        return unit;
    }
}
