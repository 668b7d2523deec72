/*
 * Coroutine body that applies a rollback flag to a TranslationControlsAssem and passes it on. With
 * TranslationSwitch enabled, the flag is stored on the assem and combined with the loaded
 * view-model state to decide whether the status and the left-container see-translation item are
 * visible; otherwise the flag alone decides both. In both branches the optional TranslationAbility
 * receives the raw flag. The body has no suspension point, so it runs to the end in one
 * invokeSuspend call, between Log.begin and Log.end.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.feed.assem.desc.TranslationAbility;
import com.ss.android.ugc.aweme.translation.ui.TranslationControlsAssem;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.translation.ui.TranslationControlsAssem$setRollbackFromWeakenButton$1", f = "TranslationControlsAssem.kt", l = {}, m = "invokeSuspend")
public final class RollbackFromWeakenButtonCoroutine extends SuspendLambda implements Function2 {
    public final TranslationControlsAssem assem;
    public final boolean rollback;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each create copies the captured assem and flag into a fresh instance bound to the new
        // continuation, so concurrent launches do not share coroutine state.
        RollbackFromWeakenButtonCoroutine rollbackFromWeakenButtonCoroutine = new RollbackFromWeakenButtonCoroutine(this.assem, this.rollback, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) rollbackFromWeakenButtonCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // Creates a new instance and runs it at once, resuming with Unit.
        return ((RollbackFromWeakenButtonCoroutine) (Object) create(obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Log.begin("TranslationControlsAssem@ee1.setRollbackFromWeakenButton$1");
        // The result is discarded, since nothing here suspends.
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the value resumed with holds a failure.
        ResultKt.throwOnFailure(obj);
        if (TranslationSwitch.isEnabled()) {
            TranslationControlsAssem translationControlsAssem = this.assem;
            // The field is set before the visibility check below, which reads it back.
            translationControlsAssem.rollbackFromWeakenButton = this.rollback;
            LoadedState loadedState = (LoadedState) ((AssemViewModel) translationControlsAssem.viewModelDelegate.getValue(translationControlsAssem, TranslationControlsAssem.properties[0])).getState();
            // Example: rollback true, not force-hidden and the state not
            // UnavailableTranslationState gives true; force-hidden or UnavailableTranslationState
            // gives false even when rollback is true.
            boolean visible = this.assem.rollbackFromWeakenButton && !loadedState.translationStateForceHidden && !(loadedState.state instanceof UnavailableTranslationState);
            this.assem.setStatusVisible(visible);
            TranslationAbility translationAbility = (TranslationAbility) this.assem.translationAbilityLazy.getValue();
            // The ability may be absent; a null lazy value is skipped.
            if (translationAbility != null) {
                translationAbility.setRollbackFromWeakenButton(this.rollback);
            }
            InteractAreaCommonAbility interactAreaAbility = this.assem.getInteractAreaAbility();
            if (interactAreaAbility != null) {
                // The item is keyed by that fixed string and the assem, with the same visibility
                // the status uses.
                interactAreaAbility.setContainerItemVisible("left_container_see_translation", this.assem, visible);
            }
        } else {
            // Without the switch, the loaded state is not consulted and the
            // rollbackFromWeakenButton field is left as it was.
            this.assem.setStatusVisible(this.rollback);
            TranslationAbility translationAbility2 = (TranslationAbility) this.assem.translationAbilityLazy.getValue();
            if (translationAbility2 != null) {
                translationAbility2.setRollbackFromWeakenButton(this.rollback);
            }
            InteractAreaCommonAbility interactAreaAbility2 = this.assem.getInteractAreaAbility();
            if (interactAreaAbility2 != null) {
                interactAreaAbility2.setContainerItemVisible("left_container_see_translation", this.assem, this.rollback);
            }
        }
        Unit unit = Unit.INSTANCE;
        Log.end("TranslationControlsAssem@ee1.setRollbackFromWeakenButton$1");
        return unit;
    }

    // super(2, ...) gives arity two to match Function2 and keeps the completion continuation.
    public RollbackFromWeakenButtonCoroutine(TranslationControlsAssem translationControlsAssem, boolean z, Continuation<? super RollbackFromWeakenButtonCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.assem = translationControlsAssem;
        this.rollback = z;
    }
}
