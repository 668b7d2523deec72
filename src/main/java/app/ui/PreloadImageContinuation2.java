/*
 * A four-argument callback that stores preloaded image bytes in PhotoSearchCache under a captured
 * key. invoke ignores its first argument, takes the bytes from the second and reads the third as a
 * number without using it. It builds a fresh instance on the completion given as the fourth
 * argument and runs that instance's body, which never suspends.
 */
package app.ui;

import kotlin.Unit;

// Body of the suspend lambda PhotoSearchPreloadManager.preloadImage$1$1: stores the loaded image bytes under the key.
@DebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.search.vision.request.PhotoSearchPreloadManager$preloadImage$1$1", f = "PhotoSearchPreloadManager.kt", l = {}, m = "invokeSuspend")
public final class PreloadImageContinuation2 extends SuspendLambdaBase implements FourArgCallback {
    public PreloadImageContinuation2(String key, CoroutineContinuation<? super PreloadImageContinuation2> continuation) {
        super(4, (CoroutineContinuation) continuation);
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        byte[] data = (byte[]) obj2;
        ((Number) obj3).longValue();
        CoroutineContinuation completion = (CoroutineContinuation) obj4;
        // A new instance per call keeps the mutable bytes field separate, so one call cannot
        // overwrite another's data.
        PreloadImageContinuation2 continuation = new PreloadImageContinuation2(key, completion);
        continuation.bytes = data;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PhotoSearchPreloadManager@8e33.preloadImage$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Since invokeSuspend is only entered here with Unit, this check does not stop the store.
        ResultUtils.throwOnFailure(result);
        byte[] value = bytes;
        // The bytes are stored as received, null included.
        PhotoSearchCache.putBytes(key, value);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PhotoSearchPreloadManager@8e33.preloadImage$1$1");
        return unit;
    }

    public byte[] bytes;

    public final String key;

}
