/*
 * Coroutine block that applies podcast data and runs the callback, logging the same message as the
 * file cache block. Unlike that block, it writes nothing to memoryCache, so the cache is left as
 * it was. create builds a fresh copy bound to a new continuation, and invoke runs that copy's body
 * at once with Unit. The body has no suspension points and completes in one pass.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

import webcast.api.room.LivePodcastResponse;
import webcast.api.room.LivePodcastResponse.ResponseData;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.story.live.LivePodcastDataManager$requestPodcastData$1$1$3$1", f = "LivePodcastDataManager.kt", l = {}, m = "invokeSuspend")
public final class PodcastDataDeliverCoroutine extends SuspendBlock implements Function2 {
    public final LivePodcastResponse.ResponseData data;
    public final Function1<ResponseData, Unit> function;

    public PodcastDataDeliverCoroutine(ResponseData data, Function1<? super ResponseData, Unit> function, CoroutineContinuation<? super PodcastDataDeliverCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.data = data;
        this.function = (Function1<ResponseData, Unit>) function;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PodcastDataDeliverCoroutine(this.data, this.function, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LivePodcastDataManager@2f90.requestPodcastData$1$1$3$1");
        // The returned marker is unused because this body never suspends.
        CoroutineStates.getCoroutineSuspended();
        // Rethrows when the resumed result is a failure, so neither the permissions nor the
        // callback are touched after a failed resume.
        ResultUtils.throwOnFailure(obj);
        Logger26.info("LivePodcastDataManager", "return FileCacheData");
        LivePodcastDataManager livePodcastDataManager = LivePodcastDataManager.INSTANCE;
        ResponseData responseData = this.data;
        Function1<ResponseData, Unit> function1 = this.function;
        livePodcastDataManager.getClass();
        // Updates the flag and the channel values from the captured data, and invokes the captured
        // callback, which may be null, before the flag changes.
        LivePodcastDataManager.applyPodcastPermissions(responseData, function1);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LivePodcastDataManager@2f90.requestPodcastData$1$1$3$1");
        return unit;
    }
}
