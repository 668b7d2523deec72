/*
 * Reports a finished effect download to a callback: a non-null download result sends the
 * separately captured effect to onResult, while a null result sends onFail with code -1. Only the
 * result's presence is checked and its contents are never read, so the effect delivered is the one
 * passed to the constructor.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(f = "DefaultResourceProvider.kt", l = {}, m = "invokeSuspend", c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.DefaultResourceProvider$downloadEffect$3$1")
public final class DownloadEffectCoroutine extends SuspendLambda implements Function2 {

    public final DownloadResult<Effect> result;

    public final FetchCallback<Effect> callback;

    public final Effect effect;


    public DownloadEffectCoroutine(DownloadResult<Effect> result, FetchCallback<? super Effect> callback, Effect effect, Continuation<? super DownloadEffectCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.result = result;
        // The wildcard callback type is narrowed by an unchecked cast so onResult can take an
        // Effect directly.
        this.callback = (FetchCallback<Effect>) callback;
        this.effect = effect;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DownloadEffectCoroutine(this.result, this.callback, this.effect, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DownloadEffectCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("DefaultResourceProvider@b5b8.downloadEffect$3$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(value);
        // The callback is dereferenced on both branches, so it must be non-null; the effect may be
        // null and is passed as is.
        if (this.result != null) {
            this.callback.onResult(this.effect, false);
        } else {
            this.callback.onFail(-1, "");
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultResourceProvider@b5b8.downloadEffect$3$1");
        return unit;
    }
}
