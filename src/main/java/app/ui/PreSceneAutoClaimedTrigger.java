/*
 * Trigger for the pre-scene auto-claimed popup: it sends its scene through the context as soon as
 * it runs, with no payload, and returns Unit without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import kotlin.Unit;

public final class PreSceneAutoClaimedTrigger extends PdpTrigger {
    @Override
    public final Object trigger(TriggerContext triggerContext, SeaPdpViewModel model, Continuation<? super Unit> completion) {
        triggerContext.sendEvent(model, this.scene, null, null);
        return Unit.INSTANCE;
    }

    public PreSceneAutoClaimedTrigger() {
        super(PopUpType.PRE_SCENE_AUTO_CLAIMED_POPUP, SceneRequest.PRE_SCENE_AUTO_CLAIMED_POPUP_SCENE);
    }
}
