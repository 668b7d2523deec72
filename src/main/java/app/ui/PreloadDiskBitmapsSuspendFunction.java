/*
 * Starts a disk-bitmap preload for one cache key as a coroutine body and records the pending
 * result in the shared bitmap cache. create copies the six captured values into a fresh instance
 * and stores the scope. invokeSuspend uses that scope to launch a PreloadDiskBitmapCoroutine with
 * the same values. The launched job goes into PhotoModeBitmapCache.bitmapCache under cacheKey
 * right away, so readers can find it before it finishes, and invokeSuspend returns Unit without
 * waiting.
 */
package app.ui;

import android.graphics.Bitmap;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.performance.cache.PostModeFeedBitmapCacheHelper$preloadDiskBitmapFilesToMemory$3", f = "PostModeFeedBitmapCacheHelper.kt", l = {}, m = "invokeSuspend")
public final class PreloadDiskBitmapsSuspendFunction extends SuspendLambdaBase implements Function2 {
    public final String cacheKey;
    public final File file;
    public final int width;
    public final int height;
    public final String cachePath;
    public final PreloadSource source;

    public Object scope;

    // Argument order differs from field order: width and height come first, then source, file,
    // cache key and cache path.
    public PreloadDiskBitmapsSuspendFunction(int i2, int i3, PreloadSource preloadSource, File file, String str, String str2, CoroutineContinuation continuation) {
        super(2, continuation);
        this.cacheKey = str;
        this.file = file;
        this.width = i2;
        this.height = i3;
        this.cachePath = str2;
        this.source = preloadSource;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        String cacheKey = this.cacheKey;
        File file = this.file;
        int i2 = this.width;
        int i = this.height;
        String cachePath = this.cachePath;
        PreloadSource source = this.source;
        PreloadDiskBitmapsSuspendFunction preloadFunction = new PreloadDiskBitmapsSuspendFunction(i2, i, source, file, cacheKey, cachePath, continuation);
        // The scope must be set here, because invokeSuspend casts it to CoroutineContextHolder to
        // launch the child job.
        preloadFunction.scope = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) preloadFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreloadDiskBitmapsSuspendFunction) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceHelper.beginSection("PostModeFeedBitmapCacheHelper@a465.preloadDiskBitmapFilesToMemory$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        CoroutineContextHolder coroutineScope = (CoroutineContextHolder) this.scope;
        String cacheKey = this.cacheKey;
        File file = this.file;
        int i2 = this.width;
        int i = this.height;
        String cachePath = this.cachePath;
        PreloadSource source = this.source;
        try {
            // The job is launched in the given scope and is not awaited here.
            DeferredJob deferred = CoroutineLauncher.launch(coroutineScope, null, null, new PreloadDiskBitmapCoroutine(i2, i, source, file, cacheKey, cachePath, null), 3);
            // Any existing entry for the same key is replaced; the previous value returned by put
            // is wrapped and discarded.
            ResultValue.constructor_impl((DeferredValue<Bitmap>) PhotoModeBitmapCache.bitmapCache.put(cacheKey, deferred));
        } catch (Throwable th) {
            // A failure to launch or store is wrapped and not rethrown, so the cache may end up
            // without an entry for this key.
            ResultValue.constructor_impl(new ResultFailure(th));
        }
        Unit unit = Unit.INSTANCE;
        TraceHelper.endSection("PostModeFeedBitmapCacheHelper@a465.preloadDiskBitmapFilesToMemory$3");
        return unit;
    }
}
