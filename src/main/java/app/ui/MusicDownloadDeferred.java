/*
 * Starts the music-list fetch as a separate job. Given a scope context, it launches
 * MusicDownloadAwaitJob through CoroutineLauncher.async and returns the DeferredValue straight
 * away, without waiting for the list. Reading the list from that DeferredValue is left to the
 * caller. The inner job shares this job's downloader and is built with a null continuation.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

/**
 * 加载音乐数据
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.EffectAssetDownloader$downloadMusic$1$deferred$1", f = "EffectAssetDownloader.kt", l = {}, m = "invokeSuspend")
public final class MusicDownloadDeferred extends SuspendLambda implements Function2 {
    // Set by create; it must be a CoroutineContextHolder, because invokeSuspend casts it to one
    // for async.
    public Object scope;

    public final EffectAssetDownloader downloader;

    public MusicDownloadDeferred(EffectAssetDownloader effectAssetDownloader, Continuation<? super MusicDownloadDeferred> continuation) {
        super(2, (Continuation) continuation);
        this.downloader = effectAssetDownloader;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MusicDownloadDeferred musicDownloadDeferred = new MusicDownloadDeferred(downloader, (Continuation) continuation);
        musicDownloadDeferred.scope = obj;
        return (Continuation<Unit>) (Continuation) musicDownloadDeferred;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectAssetDownloader@f641.downloadMusic$1$deferred$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Returns right after launching; the DeferredValue, not the list, is what this job yields.
        DeferredValue deferredAsyncCoroutineLauncher = CoroutineLauncher.async((CoroutineContextHolder) scope, null, null, new MusicDownloadAwaitJob(downloader, null), 3);
        TraceLogger.end("EffectAssetDownloader@f641.downloadMusic$1$deferred$1");
        return deferredAsyncCoroutineLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds an instance bound to obj, so every launch uses the scope passed in at
        // that moment.
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
