/*
 * Coroutine body that CoverCallbackForwarder launches on the main dispatcher when a cover fails.
 * It holds the wrapped callback and the error code, and running it calls onGetVideoCoverFailed
 * with that code. invoke makes a fresh copy through create and runs invokeSuspend on the copy, and
 * log markers bracket the callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.effect.IEffectService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Delivers a cover failure to the callback on the main dispatcher
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.draft.model.AwemeDraftExtension$loadThumbCoverAsync$callback$1$onGetVideoCoverFailed$1", f = "AwemeDraftExt.kt", l = {}, m = "invokeSuspend")
public final class CoverFailedCoroutine extends BaseSuspendLambda implements Function2 {
    // Passed through exactly as received; its range is not checked.
    public final int error;
    public final IEffectService.OnVideoCoverCallback callback;

    public CoverFailedCoroutine(IEffectService.OnVideoCoverCallback onVideoCoverCallback, int i, CoroutineContinuation<? super CoverFailedCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.callback = onVideoCoverCallback;
        this.error = i;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Copies the captured callback and code into a new instance bound to the given
        // continuation; the first argument is ignored.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new CoverFailedCoroutine(this.callback, this.error, (CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((CoverFailedCoroutine) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        LogMonitor.beginMethod("AwemeDraftExtension@e329.loadThumbCoverAsync$callback$1$onGetVideoCoverFailed$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // The incoming result is checked before the callback runs; invoke always supplies Unit
        // here.
        ResultChecks.throwOnFailure(result);
        this.callback.onGetVideoCoverFailed(this.error);
        Unit unit = Unit.INSTANCE;
        LogMonitor.endMethod("AwemeDraftExtension@e329.loadThumbCoverAsync$callback$1$onGetVideoCoverFailed$1");
        return unit;
    }
}
