/*
 * Signals the failure of an effect fetch by id to a callback that may be absent. Running it calls
 * onFail with code -1 and an empty message when the callback is set; a null callback makes it a
 * no-op apart from the trace markers.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
    f = "DefaultResourceProvider.kt",
    l = {},
    m = "invokeSuspend",
    c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.DefaultResourceProvider$downloadEffectById$3$effect$1$3"
)
public final class EffectByIdFailCoroutine extends SuspendLambda implements Function2 {

    public final FetchCallback<Effect> callback;


    public EffectByIdFailCoroutine(FetchCallback<? super Effect> callback, Continuation<? super EffectByIdFailCoroutine> continuation) {
        // Arity 2 matches invoke, which receives the scope and the completion continuation.
        super(2, (Continuation) continuation);
        this.callback = (FetchCallback<Effect>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored; only the callback and the new continuation are kept.
        return (Continuation<Unit>) (Continuation) new EffectByIdFailCoroutine(this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EffectByIdFailCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("DefaultResourceProvider@b5b8.downloadEffectById$3$effect$1$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(value);
        // Copied to a local so the null check and the call use the same reference.
        FetchCallback<Effect> callback = this.callback;
        if (callback != null) {
            callback.onFail(-1, "");
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultResourceProvider@b5b8.downloadEffectById$3$effect$1$3");
        return unit;
    }
}
