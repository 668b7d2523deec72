/*
 * Suspendable lambda that signals a resource download failure: it calls onFailure(-1, "") on its
 * callback and returns Unit. invoke uses create to make a new instance with the same callback and
 * the supplied continuation, then runs it.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBase;

@SuspendMetadata(c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.DefaultResourceProvider$downloadRes$3$2", f = "DefaultResourceProvider.kt", l = {}, m = "invokeSuspend")
public final class DownloadResFailureAction extends SuspendLambda implements Function2 {
    public final FetchCallback<Effect> callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultResourceProvider@b5b8.downloadRes$3$2");
        SuspendIntrinsics.getCoroutineSuspended();
        // This runs before onFailure, so if it throws, no failure is reported.
        ResultUtils.throwOnFailure(obj);
        // A null callback would throw NullPointerException here, so one is required.
        callback.onFailure(-1, "");
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultResourceProvider@b5b8.downloadRes$3$2");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((SuspendBase) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public DownloadResFailureAction(FetchCallback<? super Effect> fetchCallback, Continuation<? super DownloadResFailureAction> continuation) {
        super(2, continuation);
        this.callback = (FetchCallback<Effect>) fetchCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is not kept; only the callback and the continuation carry over.
        return (Continuation<Unit>) (Continuation) new DownloadResFailureAction(callback, (Continuation) continuation);
    }
}
