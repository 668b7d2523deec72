/*
 * Base type for popup triggers: each pairs a PopUpType with the SceneRequest it sends, and
 * subclasses implement trigger for a given context and view model.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import kotlin.Unit;

public abstract class PdpTrigger {
    /**
     * ConfigWork treats a null id as INVALID.
     */
    public final PopUpType id;
    public final SceneRequest scene;

    public abstract Object trigger(TriggerContext p0, SeaPdpViewModel p1, Continuation<? super Unit> p2);

    public PdpTrigger(PopUpType popUpType, SceneRequest sceneRequest) {
        this.id = popUpType;
        this.scene = sceneRequest;
    }
}
