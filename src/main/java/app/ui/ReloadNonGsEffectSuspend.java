/*
 * Coroutine body that reloads a captured sticker effect: it first takes the current effect off,
 * then reapplies the captured one as a manual set. How the effect is taken off depends on two
 * checks, FeatureGate and EffectRules on the short-video context, which give four paths. Three
 * paths go through EffectPanelConfig2.create and one clears the effect directly. It never
 * suspends, so it runs to completion when invoked.
 */
package app.ui;

import android.os.Bundle;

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

import app.flags.FeatureGate;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent$reloadNonGSEffect$1$1", f = "RecordStickerLogicComponent.kt", l = {}, m = "invokeSuspend")
public final class ReloadNonGsEffectSuspend extends SuspendLambda implements Function2 {
    public final RecordStickerLogicComponent $effectLoadService;
    public final Effect $it;

    public ReloadNonGsEffectSuspend(RecordStickerLogicComponent recordStickerLogicComponent, Effect effect, Continuation<? super ReloadNonGsEffectSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.$effectLoadService = recordStickerLogicComponent;
        this.$it = effect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ReloadNonGsEffectSuspend) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReloadNonGsEffectSuspend(this.$effectLoadService, this.$it, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecordStickerLogicComponent@6428.reloadNonGSEffect$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // With the gate on, the removal carries a bundle asking not to report a prop-removal
        // event, and the sticker context is marked as no longer using an effect.
        if (FeatureGate.isEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("need_report_prop_remove_event", false);
            this.$effectLoadService.getShortVideoContext().creativeModel.commerceModel.getStickerContext().setStartedUsingEffect(false);
            List<String> list = EffectRules.LIST;
            if (EffectRules.isEnabled(this.$effectLoadService.getShortVideoContext())) {
                // The two gated branches build the same config and differ only in the last
                // argument of create.
                EffectApplier2.applyConfig(this.$effectLoadService, EffectPanelConfig2.create(null, bundle, 1));
            } else {
                EffectApplier2.applyConfig(this.$effectLoadService, EffectPanelConfig2.create(null, bundle, 5));
            }
        } else {
            List<String> list = EffectRules.LIST;
            if (EffectRules.isEnabled(this.$effectLoadService.getShortVideoContext())) {
                EffectApplier2.clearEffect(this.$effectLoadService);
            } else {
                // With the gate off and EffectRules not enabled, removal goes through a config
                // with no bundle.
                EffectApplier2.applyConfig(this.$effectLoadService, EffectPanelConfig2.create(null, null, 7));
            }
        }
        // A separate bundle for the reapply step, telling it to skip the notice and the
        // game-effect music cleanup.
        Bundle bundle = new Bundle();
        bundle.putBoolean("ignore_notice", true);
        bundle.putBoolean("ignore_game_effect_music_clean", true);
        // Reapplies the captured effect in MANUAL_SET mode; this runs after every removal path
        // above, so the effect is reloaded whichever branch ran.
        EffectApplier2.applyConfig(this.$effectLoadService, EffectPanelConfig2.createWithOptions(this.$it, -1, ApplyMode.MANUAL_SET, null, bundle, null, null, 0, false, null, null, 1012));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RecordStickerLogicComponent@6428.reloadNonGSEffect$1$1");
        return unit;
    }
}
