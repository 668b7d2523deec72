/*
 * Coroutine body that swaps the active sticker effect for a captured one. invoke builds a fresh
 * copy through create, bound to the given continuation, and runs invokeSuspend on it at once. The
 * body first drops the current effect, either by clearing it or by applying null depending on
 * EffectRules for the component's short-video context. It then turns on search mode and applies
 * the captured effect. It has no suspension points, so it runs straight through on the caller's
 * thread.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent$addEffectMessageExchangeHandler$3$1$1", f = "RecordStickerLogicComponent.kt", l = {}, m = "invokeSuspend")
public final class EffectMessageHandlerSuspend extends SuspendLambda implements Function2 {
    public final RecordStickerLogicComponent $effectLoadService;
    public final Effect $it;

    public EffectMessageHandlerSuspend(RecordStickerLogicComponent recordStickerLogicComponent, Effect effect, Continuation<? super EffectMessageHandlerSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.$effectLoadService = recordStickerLogicComponent;
        this.$it = effect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((EffectMessageHandlerSuspend) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EffectMessageHandlerSuspend(this.$effectLoadService, this.$it, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecordStickerLogicComponent@6428.addEffectMessageExchangeHandler$3$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any effect is changed.
        ResultKt.throwOnFailure(obj);
        List<String> list = EffectRules.LIST;
        if (EffectRules.isEnabled(this.$effectLoadService.getShortVideoContext())) {
            EffectApplier2.clearEffect(this.$effectLoadService);
        } else {
            EffectApplier2.applyEffect(this.$effectLoadService, null);
        }
        // Set before the apply below, so search mode is already on when the captured effect is
        // applied.
        this.$effectLoadService.setSearchMode(true);
        EffectApplier2.applyEffect(this.$effectLoadService, this.$it);
        Unit unit = Unit.INSTANCE;
        // Reached only when the body finishes without throwing, and closes the section opened at
        // the top.
        TraceLogger.end("RecordStickerLogicComponent@6428.addEffectMessageExchangeHandler$3$1$1");
        return unit;
    }
}
