/*
 * A LynxViewClient that, from its LJIIJ callback, queues a runnable built from the container alone
 * through HandlerHook.viewPost, and only when the layer position is BOTTOM.
 */
package app.ui;

import Y.ARunnableS88S0100000_3;

import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.zenlafen.tasm.LynxViewClient;

public final class BottomSheetLynxClientSimple extends LynxViewClient {
    public final PdpPopUpManager popUpManager;

    public final ViewGroup container;

    public final PopUpPosition layerPosition;

    public BottomSheetLynxClientSimple(ViewGroup viewGroup, PopUpPosition popUpPosition, PdpPopUpManager pdpPopUpManager) {
        super();
        this.layerPosition = popUpPosition;
        this.popUpManager = pdpPopUpManager;
        this.container = viewGroup;
    }

    @Override
    public final void LJIIJ() {
        // For every other position the callback returns without scheduling anything.
        if (this.layerPosition == PopUpPosition.BOTTOM) {
            ViewGroup group = this.container;
            // A null container skips the post, since there is no view whose queue could run it.
            if (group != null) {
                HandlerHook.viewPost(group, new ARunnableS88S0100000_3((Object) group, 154));
            }
        }
    }
}
