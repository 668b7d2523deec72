/*
 * Starts an asynchronous byte-array preload for one picture key and records the pending Deferred
 * in a shared cache under that key. create stores its first argument as the scope on a fresh
 * instance. invokeSuspend launches a PreloadByteArrayCoroutine with the captured key, width,
 * height and scene in that scope. It then returns Unit without waiting for the preload to finish.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.entrance.middlepage.performance.PhotoSearchBitmapPreprocessor$preloadByteArrayForSpecifiedPicture$2", f = "PhotoSearchBitmapPreprocessor.kt", l = {}, m = "invokeSuspend")
public final class PreloadByteArrayCoroutine2 extends SuspendLambda implements Function2 {

    public final BitmapCompressScene format;

    public final String key;

    public final int width;

    public final int height;
    // Set only by create from its first argument, then cast to CoroutineContextHolder and used as
    // the scope for the async launch.
    public Object scope;

    public PreloadByteArrayCoroutine2(String str, int i, int i2, BitmapCompressScene bitmapCompressScene, Continuation<? super PreloadByteArrayCoroutine2> continuation) {
        super(2, (Continuation) continuation);
        this.key = str;
        this.width = i;
        this.height = i2;
        this.format = bitmapCompressScene;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PreloadByteArrayCoroutine2 coroutine = new PreloadByteArrayCoroutine2(this.key, this.width, this.height, this.format, (Continuation) continuation);
        coroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((PreloadByteArrayCoroutine2) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Starts the preload in the scope and caches its deferred result under the key.
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PhotoSearchBitmapPreprocessor@c8ff.preloadByteArrayForSpecifiedPicture$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The Deferred is stored while the preload may still be running, so a reader of the cache
        // gets a handle to the pending work rather than a finished result.
        Deferred4 deferred = CoroutineLauncher6.async$default((CoroutineContextHolder) this.scope, null, null, new PreloadByteArrayCoroutine(this.key, this.width, this.height, this.format, null), 3);
        ConcurrentCache2 cache = BitmapByteArrayLoader.getCache();
        String str = this.key;
        // The put happens while holding the cache's monitor, so other code that synchronizes on
        // the same cache object cannot interleave with the insert.
        synchronized (cache) {
            BitmapByteArrayLoader.getCache().put(str, deferred);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PhotoSearchBitmapPreprocessor@c8ff.preloadByteArrayForSpecifiedPicture$2");
        return unit;
    }
}
