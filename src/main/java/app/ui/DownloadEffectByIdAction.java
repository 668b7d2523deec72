/*
 * Suspendable two-argument lambda that reports a failed effect download by calling onFailure(-1,
 * "") on the captured callback, then completes with Unit. invoke uses create to build a fresh
 * instance that shares the callback and takes the given continuation, then runs it at once.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBase;

@SuspendMetadata(c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.DefaultResourceProvider$downloadEffectById$3$3", f = "DefaultResourceProvider.kt", l = {}, m = "invokeSuspend")
public final class DownloadEffectByIdAction extends SuspendLambda implements Function2 {
    public final FetchCallback<Effect> callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultResourceProvider@b5b8.downloadEffectById$3$3");
        SuspendIntrinsics.getCoroutineSuspended();
        // This check runs first, so if it throws, the callback is never told.
        ResultUtils.throwOnFailure(obj);
        FetchCallback<Effect> fetchCallback = callback;
        // A null callback is allowed here, and the step then completes silently.
        if (fetchCallback != null) {
            fetchCallback.onFailure(-1, "");
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultResourceProvider@b5b8.downloadEffectById$3$3");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((SuspendBase) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public DownloadEffectByIdAction(FetchCallback<? super Effect> fetchCallback, Continuation<? super DownloadEffectByIdAction> continuation) {
        // 2 is the lambda's arity, matching Function2.
        super(2, continuation);
        this.callback = (FetchCallback<Effect>) fetchCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is dropped; only the callback and the continuation carry over.
        return (Continuation<Unit>) (Continuation) new DownloadEffectByIdAction(callback, (Continuation) continuation);
    }
}
