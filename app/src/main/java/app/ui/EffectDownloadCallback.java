/*
 * Runs a captured index-and-effect callback as a one-shot suspend lambda of arity two. invoke
 * calls create to build a fresh instance, which carries the captured callback, index and effect
 * along with the new continuation. It then runs invokeSuspend with Unit. invokeSuspend wraps the
 * callback call in a pair of TraceSection markers and returns Unit without suspending.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.effect.board.EffectBoardService$fetchAndDownload$innerDownloadCallback$1$1", f = "EffectBoardService.kt", l = {}, m = "invokeSuspend")
public final class EffectDownloadCallback extends SuspendLambda implements Function2 {
    public final Function2<Integer, LiveEffect, Unit> $callback;
    public final LiveEffect $effect;
    public final int $index;

    // The arity of 2 passed to the base matches the two arguments invoke receives. An unchecked
    // cast narrows the callback's wildcard type to the field's exact type.
    public EffectDownloadCallback(Function2<? super Integer, ? super LiveEffect, Unit> callback, int index, LiveEffect effect, Continuation<? super EffectDownloadCallback> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = (Function2<Integer, LiveEffect, Unit>) callback;
        this.$index = index;
        this.$effect = effect;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EffectBoardService@8565.fetchAndDownload$innerDownloadCallback$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Function2<Integer, LiveEffect, Unit> callback = this.$callback;
        // A null callback is skipped, and the lambda still completes with Unit. Otherwise the
        // index is boxed and passed to the callback together with the effect.
        if (callback != null) {
            callback.invoke(BoxingUtils.boxInt(this.$index), this.$effect);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("EffectBoardService@8565.fetchAndDownload$innerDownloadCallback$1$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation effectDownloadCallback = new EffectDownloadCallback(this.$callback, this.$index, this.$effect, (Continuation) continuation);
        return (Continuation<Unit>) effectDownloadCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EffectDownloadCallback) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
