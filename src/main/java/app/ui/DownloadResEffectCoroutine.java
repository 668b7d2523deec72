/*
 * Delivers a resource download outcome to a callback, treating it as a success only when the
 * result holds an effect that also has an unzip path. Otherwise the callback gets the result's own
 * error code and message, so the caller sees the failure reason recorded in the download result.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(f = "DefaultResourceProvider.kt", l = {}, m = "invokeSuspend", c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.DefaultResourceProvider$downloadRes$3$effect$1$2$1")
public final class DownloadResEffectCoroutine extends SuspendLambda implements Function2 {

    public final DownloadResult<Effect> result;

    public final FetchCallback<Effect> callback;


    public DownloadResEffectCoroutine(DownloadResult<Effect> result, FetchCallback<? super Effect> callback, Continuation<? super DownloadResEffectCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.result = result;
        this.callback = (FetchCallback<Effect>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DownloadResEffectCoroutine(this.result, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DownloadResEffectCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("DefaultResourceProvider@b5b8.downloadRes$3$effect$1$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(value);
        // The result is read without a null check, so it must be non-null when this runs.
        Effect effect = (Effect) this.result.effect;
        // Example: an effect that is present but has a null unzip path still takes the failure
        // branch and reports result.errorCode.
        if (effect == null || effect.getUnzipPath() == null) {
            this.callback.onFail(this.result.errorCode, this.result.errorMessage);
        } else {
            // The flag passed on this path is always false.
            this.callback.onResult((Effect) this.result.effect, false);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultResourceProvider@b5b8.downloadRes$3$effect$1$2$1");
        return unit;
    }
}
