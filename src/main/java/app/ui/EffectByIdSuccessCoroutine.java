/*
 * Delivers an effect already available by id to an optional callback, calling onResult with the
 * captured effect and the flag true. Nothing here checks the effect, so a null effect is passed
 * through as is; a null callback makes the run do nothing beyond tracing.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(f = "DefaultResourceProvider.kt", l = {}, m = "invokeSuspend", c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.DefaultResourceProvider$downloadEffectById$3$1")
public final class EffectByIdSuccessCoroutine extends SuspendLambda implements Function2 {

    public final FetchCallback<Effect> callback;

    // Set once in the constructor and handed over unchanged; create copies it into each new
    // instance.
    public final Effect effect;


    public EffectByIdSuccessCoroutine(FetchCallback<? super Effect> callback, Effect effect, Continuation<? super EffectByIdSuccessCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (FetchCallback<Effect>) callback;
        this.effect = effect;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EffectByIdSuccessCoroutine(this.callback, this.effect, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EffectByIdSuccessCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("DefaultResourceProvider@b5b8.downloadEffectById$3$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if resumed with a failed result; invoke always supplies Unit.
        ResultUtils.throwOnFailure(value);
        FetchCallback<Effect> callback = this.callback;
        if (callback != null) {
            // The second argument is fixed at true on this path.
            callback.onResult(this.effect, true);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultResourceProvider@b5b8.downloadEffectById$3$1");
        return unit;
    }
}
