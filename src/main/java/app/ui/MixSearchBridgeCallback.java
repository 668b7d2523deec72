/*
 * Bridge callback for the mix search page. Each bridge event tells the render listener that the
 * hybrid context is ready and registers the controller's JSB ability under IMixVSearchAbility. A
 * query change re-attaches the controller's Lynx container to the shared AbContext. Start and end
 * events do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.IMixVSearchAbility;

public final class MixSearchBridgeCallback extends BridgeCallbackBase {
    public final AbContext holder;

    public MixSearchBridgeCallback(AbContext context) {
        holder = context;
    }

    @Override
    public final void onBridgeStart() {
    }

    @Override
    public final void onBridgeEvent(BridgeEvent2 event) {
        MixSearchRenderListener listener = holder.renderListener;
        if (listener != null) {
            listener.onHybridContextReady(event.hybridContext);
        }
        MixSearchController controller = holder.controller;
        if (controller != null) {
            // The ability is registered only when the event's context provides a HybridContext
            // service and a controller is present.
            HybridContext hybridContext = event.hybridContext.getService(HybridContext.class);
            if (hybridContext != null) {
                hybridContext.registerInstanceOnce(IMixVSearchAbility.class, controller.jsbAbility);
            }
        }
    }

    @Override
    public final void onBridgeEnd(BridgeEventEnd event) {
    }

    @Override
    public final void onQueryChanged(String query) {
        AbContext context = holder;
        MixSearchController controller = context.controller;
        // With no controller, null is passed on rather than the call being skipped.
        context.attachContainer(controller != null ? controller.lynxContainer : null);
    }
}
