/*
 * The base for pop-up triggers. Each one pairs a pop-up type with a request scene, both fixed at
 * construction, and implements trigger as a suspend function that receives the strategy and view
 * model.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import kotlin.Unit;

public abstract class PdpTrigger {
    public final PopUpType popupType;
    public final NextRequestScene2 requestScene;

    public abstract Object trigger(PopUpStrategy strategy, PdpViewModel viewModel, CoroutineContinuation<? super Unit> continuation);

    public PdpTrigger(PopUpType popUpType, NextRequestScene2 nextRequestScene) {
        this.popupType = popUpType;
        this.requestScene = nextRequestScene;
    }
}
