/*
 * Coroutine block that delivers podcast data that has been read from the file cache. It copies the
 * data into the per-user memory cache, then applies the permissions and runs the callback. create
 * builds a fresh copy of the block bound to a new continuation, and invoke runs that copy's body
 * at once with Unit. The body has no suspension points, so all of its work happens in one pass.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

import webcast.api.room.LivePodcastResponse;
import webcast.api.room.LivePodcastResponse.ResponseData;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.story.live.LivePodcastDataManager$requestPodcastData$1$1$2$1$1", f = "LivePodcastDataManager.kt", l = {}, m = "invokeSuspend")
public final class FileCacheDeliverCoroutine extends SuspendBlock implements Function2 {
    public final LivePodcastResponse.ResponseData data;
    public final Function1<ResponseData, Unit> function;

    public FileCacheDeliverCoroutine(ResponseData data, Function1<? super ResponseData, Unit> function, CoroutineContinuation<? super FileCacheDeliverCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.data = data;
        this.function = (Function1<ResponseData, Unit>) function;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new FileCacheDeliverCoroutine(this.data, this.function, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LivePodcastDataManager@2f90.requestPodcastData$1$1$2$1$1");
        // The returned marker is unused because this body never suspends.
        CoroutineStates.getCoroutineSuspended();
        // Rethrows when the resumed result is a failure, so a failed resume neither stores data
        // nor calls the callback.
        ResultUtils.throwOnFailure(obj);
        Logger26.info("LivePodcastDataManager", "return FileCacheData");
        LivePodcastDataManager livePodcastDataManager = LivePodcastDataManager.INSTANCE;
        ResponseData responseData = this.data;
        livePodcastDataManager.getClass();
        // Stored before the permissions are applied, so later memory lookups for this user, such
        // as in fetchPermissionFromCache, find the data without reading the file again.
        LivePodcastDataManager.storeMemoryCacheData(responseData);
        LivePodcastDataManager.applyPodcastPermissions(this.data, this.function);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LivePodcastDataManager@2f90.requestPodcastData$1$1$2$1$1");
        return unit;
    }
}
