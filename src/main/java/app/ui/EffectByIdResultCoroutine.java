/*
 * Turns a download result into a callback call: an effect inside the result is delivered through
 * onResult with false, and a missing effect becomes onFail with code -1. The result's own error
 * code and message are not forwarded, and a null callback silences both outcomes.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(f = "DefaultResourceProvider.kt", l = {}, m = "invokeSuspend", c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.DefaultResourceProvider$downloadEffectById$3$2$1")
public final class EffectByIdResultCoroutine extends SuspendLambda implements Function2 {

    // Must be non-null, because invokeSuspend reads its effect without checking.
    public final DownloadResult<Effect> result;

    public final FetchCallback<Effect> callback;


    public EffectByIdResultCoroutine(DownloadResult<Effect> result, FetchCallback<? super Effect> callback, Continuation<? super EffectByIdResultCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.result = result;
        this.callback = (FetchCallback<Effect>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EffectByIdResultCoroutine(this.result, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EffectByIdResultCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("DefaultResourceProvider@b5b8.downloadEffectById$3$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(value);
        // Example: a result whose effect is null but whose errorCode is set still reports -1, not
        // that code.
        Effect effect = (Effect) this.result.effect;
        if (effect != null) {
            // Both branches guard the callback separately, so a missing callback means nothing is
            // reported either way.
            FetchCallback<Effect> callback = this.callback;
            if (callback != null) {
                callback.onResult(effect, false);
            }
        } else {
            FetchCallback<Effect> callback = this.callback;
            if (callback != null) {
                callback.onFail(-1, "");
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultResourceProvider@b5b8.downloadEffectById$3$2$1");
        return unit;
    }
}
