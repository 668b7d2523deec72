/*
 * Reports a failed lookup by id to an optional callback. When run it calls onFail with code -1 and
 * an empty message if a callback was given, and does nothing otherwise; it carries no result or
 * effect, so no failure reason is passed on.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
    f = "DefaultResourceProvider.kt",
    l = {},
    m = "invokeSuspend",
    c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.DefaultResourceProvider$downloadEffectById$3$effect$1$1"
)
public final class EffectByIdFailCallbackCoroutine extends SuspendLambda implements Function2 {
    // May be null; the unchecked cast only narrows the wildcard type.
    public final FetchCallback<Effect> callback;


    public EffectByIdFailCallbackCoroutine(FetchCallback<? super Effect> callback, Continuation<? super EffectByIdFailCallbackCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (FetchCallback<Effect>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EffectByIdFailCallbackCoroutine(this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke builds a fresh copy through create and runs it with Unit as the resumed
        // value.
        return ((EffectByIdFailCallbackCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("DefaultResourceProvider@b5b8.downloadEffectById$3$effect$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows only if resumed with a failed result, which invoke never passes.
        ResultUtils.throwOnFailure(value);
        FetchCallback<Effect> callback = this.callback;
        if (callback != null) {
            callback.onFail(-1, "");
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultResourceProvider@b5b8.downloadEffectById$3$effect$1$1");
        return unit;
    }
}
