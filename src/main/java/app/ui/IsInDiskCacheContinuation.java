/*
 * Coroutine body that asks a ControllerProvider whether an image request is in its disk cache and
 * returns that Boolean as the coroutine's result. create makes a fresh instance with the same
 * provider and request. invoke builds one and runs its body directly, since the body never
 * suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.infrastructure.utils.FrescoUtils$loadBitmap$isInDiskCache$1", f = "FrescoUtils.kt", l = {}, m = "invokeSuspend")
public final class IsInDiskCacheContinuation extends SuspendLambda implements Function2 {
    public final ControllerProvider $diskCache;
    public final ImageRequest4 $request;

    public IsInDiskCacheContinuation(ControllerProvider controllerProvider, ImageRequest4 imageRequest4, Continuation<? super IsInDiskCacheContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$diskCache = controllerProvider;
        this.$request = imageRequest4;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new IsInDiskCacheContinuation(this.$diskCache, this.$request, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If isInDiskCache throws, the matching tracer end is not reached.
        MethodTracer.begin("FrescoUtils@2e.loadBitmap$isInDiskCache$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown before the cache lookup runs.
        ResultUtils.throwOnFailure(obj);
        Boolean inDiskCache = this.$diskCache.isInDiskCache(this.$request);
        MethodTracer.end("FrescoUtils@2e.loadBitmap$isInDiskCache$1");
        return inDiskCache;
    }
}
