/*
 * Coroutine body that CoverCallbackForwarder launches on the main dispatcher when a cover loads.
 * It holds the wrapped callback and the bitmap, and running it calls onGetVideoCoverSuccess with
 * that bitmap. create copies both fields into a new instance, invoke runs that copy, and log
 * markers bracket the callback.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.services.effect.IEffectService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Delivers a loaded cover to the callback on the main dispatcher
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.draft.model.AwemeDraftExtension$loadThumbCoverAsync$callback$1$onGetVideoCoverSuccess$1", f = "AwemeDraftExt.kt", l = {}, m = "invokeSuspend")
public final class CoverReadyCoroutine extends BaseSuspendLambda implements Function2 {
    // Same bitmap reference the forwarder received; it is not copied or checked for null.
    public final Bitmap bitmap;
    public final IEffectService.OnVideoCoverCallback callback;

    public CoverReadyCoroutine(IEffectService.OnVideoCoverCallback onVideoCoverCallback, Bitmap bitmap, CoroutineContinuation<? super CoverReadyCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.callback = onVideoCoverCallback;
        this.bitmap = bitmap;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // The first argument is ignored; only the continuation differs from this instance.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new CoverReadyCoroutine(this.callback, this.bitmap, (CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((CoverReadyCoroutine) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        LogMonitor.beginMethod("AwemeDraftExtension@e329.loadThumbCoverAsync$callback$1$onGetVideoCoverSuccess$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Runs before the callback, so a failed result stops delivery of the bitmap.
        ResultChecks.throwOnFailure(result);
        this.callback.onGetVideoCoverSuccess(this.bitmap);
        Unit unit = Unit.INSTANCE;
        LogMonitor.endMethod("AwemeDraftExtension@e329.loadThumbCoverAsync$callback$1$onGetVideoCoverSuccess$1");
        return unit;
    }
}
