/*
 * Lynx view client for a jump event. LJFF reports a Lynx error to the callback as a failure,
 * giving its code and message. LJIIJ takes the kit view from the shared holder, detaches it from
 * any current parent, and wraps it in a new FrameLayout attached to the event. It then registers
 * the kit view under the event id and adds the container as an overlay on the layout. The callback
 * receives (true, null) on success and (false, reason) on failure.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.zenlafen.tasm.LynxError;
import com.zenlafen.tasm.LynxViewClient;
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.assem.StoreOverlayAssem;
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.event.StoreMixJumpLynxEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MixJumpLynxViewClient extends LynxViewClient {
    /**
     * Holder whose element is read each time LJIIJ runs, not captured at construction.
     */
    public final ValueBox<KitView> elementRef;
    public final FrameLayout layout;
    public final StoreOverlayAssem overlayAssem;
    public final StoreMixJumpLynxEvent jumpEvent;
    /**
     * First argument tells success, second carries the failure reason or null.
     */
    public final Function2<Boolean, String, Unit> callback;

    public MixJumpLynxViewClient(ValueBox<KitView> elementRef2, FrameLayout layout2, StoreOverlayAssem overlayAssem2, StoreMixJumpLynxEvent jumpEvent2, Function2<? super Boolean, ? super String, Unit> callback2) {
        this.elementRef = elementRef2;
        this.layout = layout2;
        this.overlayAssem = overlayAssem2;
        this.jumpEvent = jumpEvent2;
        this.callback = (Function2<Boolean, String, Unit>) callback2;
    }

    @Override
    public void LJFF(LynxError error) {
        // A null error still reports, producing "error code = null, msg = null".
        this.callback.invoke(false, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("error code = ").append(error != null ? Integer.valueOf(error.LIZIZ()) : null).append(", msg = ").append(error != null ? error.LJ() : null)));
    }

    @Override
    public void LJIIJ() {
        KitView element = this.elementRef.element;
        // Without a kit view, the callback instead gets false with "kitView is null".
        if (element != null) {
            View view = element.getView();
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    // Detach the kit view from its previous parent before re-adding it
                    ViewUtils.removeView(element.getView(), (ViewGroup) parent);
                }
            }
            // Each call builds a fresh container in the layout's context.
            FrameLayout container = new FrameLayout(this.layout.getContext());
            this.jumpEvent.attachContainer(container, true);
            container.addView(element.getView());
            // Registered under the jump event's id before the overlay is shown.
            this.overlayAssem.kitViewMap.put(this.jumpEvent.id, element);
            this.overlayAssem.addOverlay(this.layout, this.jumpEvent, container);
            // Success is reported only after the overlay has been added.
            this.callback.invoke(true, null);
            return;
        }
        this.callback.invoke(false, "kitView is null");
    }
}
