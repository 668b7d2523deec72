/*
 * Caches the bitmaps for a list of feed items as a coroutine body. invoke builds a fresh copy
 * through create, which carries the same list and source and stores the scope, then runs
 * invokeSuspend on that copy. invokeSuspend hands each item, with the source, to
 * PhotoModeBitmapCache.cacheAweme in list order. It returns Unit without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.performance.cache.PostModeFeedBitmapCacheHelper$downloadBitmapAndSaveToFile$1", f = "PostModeFeedBitmapCacheHelper.kt", l = {}, m = "invokeSuspend")
public final class DownloadBitmapSuspendFunction extends SuspendLambdaBase implements Function2 {
    public final List<Aweme> awemes;
    public final PreloadSource source;

    public Object scope;

    public DownloadBitmapSuspendFunction(List<? extends Aweme> list, PreloadSource preloadSource, CoroutineContinuation<? super DownloadBitmapSuspendFunction> continuation) {
        // The 2 is the function's arity, matching the two arguments of invoke.
        super(2, (CoroutineContinuation) continuation);
        this.awemes = (List<Aweme>) list;
        this.source = preloadSource;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        DownloadBitmapSuspendFunction downloadBitmapSuspendFunction = new DownloadBitmapSuspendFunction(this.awemes, this.source, (CoroutineContinuation) continuation);
        downloadBitmapSuspendFunction.scope = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) downloadBitmapSuspendFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be the continuation; it is cast without a check.
        return ((DownloadBitmapSuspendFunction) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceHelper.beginSection("PostModeFeedBitmapCacheHelper@a465.downloadBitmapAndSaveToFile$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure result passed in is rethrown here, before any item is cached.
        ResultUtils.throwOnFailure(obj);
        List<Aweme> list = this.awemes;
        PreloadSource preloadSource = this.source;
        try {
            // A throw from one item ends the loop, so later items are not cached. The throwable is
            // wrapped and not rethrown.
            for (Aweme aweme : list) {
                PhotoModeBitmapCache.cacheAweme(aweme, preloadSource);
            }
            ResultValue.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            ResultValue.constructor_impl(new ResultFailure(th));
        }
        Unit unit = Unit.INSTANCE;
        TraceHelper.endSection("PostModeFeedBitmapCacheHelper@a465.downloadBitmapAndSaveToFile$1");
        return unit;
    }
}
