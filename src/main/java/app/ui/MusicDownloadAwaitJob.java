/*
 * Fetches the music list for the downloader by subscribing an observer to the source from
 * MusicDownloadTask.fetchMusicList and returning what awaitValue yields. If no value arrives, it
 * returns EmptyListInstance.INSTANCE instead. MusicDownloadDeferred launches this job through
 * CoroutineLauncher.async, so this body runs inside that launched coroutine.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.EffectAssetDownloader$downloadMusic$1$deferred$1$1", f = "EffectAssetDownloader.kt", l = {}, m = "invokeSuspend")
public final class MusicDownloadAwaitJob extends SuspendLambda implements Function2 {
    // Passed to MusicDownloadTask.fetchMusicList; unlike the other jobs, this one keeps no scope.
    public final EffectAssetDownloader downloader;

    public MusicDownloadAwaitJob(EffectAssetDownloader effectAssetDownloader, Continuation<? super MusicDownloadAwaitJob> continuation) {
        super(2, (Continuation) continuation);
        this.downloader = effectAssetDownloader;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {

        // The obj argument is dropped, because the body needs only the downloader.
        return (Continuation<Unit>) (Continuation) new MusicDownloadAwaitJob(downloader, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectAssetDownloader@f641.downloadMusic$1$deferred$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        ResultSource musicListSource = MusicDownloadTask.fetchMusicList(downloader);
        Object emptyList = EmptyListInstance.INSTANCE;
        BlockingResultObserver observer = new BlockingResultObserverImpl<>();
        // The observer is subscribed before awaitValue is called, so that call reads what this
        // source delivers.
        musicListSource.subscribe(observer);
        Object musicList = observer.awaitValue();
        // 未取得结果时回退为空列表
        Object objBlockingGet = musicList != null ? musicList : emptyList;
        TraceLogger.end("EffectAssetDownloader@f641.downloadMusic$1$deferred$1$1");
        // The result is the list or the empty fallback, not Unit, so a null is never returned from
        // this body.
        return objBlockingGet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
