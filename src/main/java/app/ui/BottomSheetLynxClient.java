/*
 * A LynxViewClient whose LJIIJ callback schedules work only for a bottom-positioned layer. When
 * the position is BOTTOM and a container is present, it queues a runnable on that container
 * through HandlerHook.viewPost. The runnable gets the container, the controller and the onReady
 * callback, so they are used when the queued work runs rather than inside the callback itself.
 */
package app.ui;

import Y.ARunnableS53S0300000_13;

import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.zenlafen.tasm.LynxViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomSheetLynxClient extends LynxViewClient {
    public final ViewGroup container;

    public final PopUpPosition layerPosition;

    public final PdpPopupController controller;

    public final Function0<Unit> onReady;

    public BottomSheetLynxClient(PopUpPosition layerPosition, PdpPopupController controller, ViewGroup container, Function0<Unit> function0) {
        super();
        this.layerPosition = layerPosition;
        this.controller = controller;
        this.container = container;
        this.onReady = function0;
    }

    @Override
    public final void LJIIJ() {
        // Any position other than BOTTOM makes this callback do nothing.
        if (this.layerPosition == PopUpPosition.BOTTOM) {
            ViewGroup group = this.container;
            // With a null container there is no view to post to, so nothing is queued and onReady
            // is not handed on.
            if (group != null) {
                HandlerHook.viewPost(group, new ARunnableS53S0300000_13(group, this.controller, this.onReady, 33));
            }
        }
    }
}
