/*
 * Kit lifecycle callback for the mix search page. When the page becomes visible, it registers the
 * controller's JSB ability on the kit view's hybrid context and tells the spark config's render
 * listener that the kit was created. Any page event re-attaches the controller's Lynx container to
 * the shared AbContext.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.IMixVSearchAbility;

public final class MixSearchKitCallback extends KitNodeBase {

    public final AbContext abContext;
    public final MixSparkConfig sparkConfig;

    public MixSearchKitCallback(AbContext context, MixSparkConfig config) {
        super(0);
        abContext = context;
        sparkConfig = config;
    }

    @Override
    public final void onPageVisible(KitView kitView) {
        final MixSearchController controller = abContext.controller;
        if (controller != null) {
            // The registration is skipped when there is no controller or the kit view's context
            // has no HybridContext service.
            HybridContext hybridContext = kitView.getHybridContext().getService(HybridContext.class);
            if (hybridContext != null) {
                hybridContext.registerInstanceOnce(IMixVSearchAbility.class, controller.jsbAbility);
            }
        }
        // This listener comes from sparkConfig, not from the AbContext as in
        // MixSearchBridgeCallback.
        MixSearchRenderListener listener = sparkConfig.renderListener;
        if (listener != null) {
            listener.onPostKitCreated(kitView);
        }
    }

    @Override
    public final void onPageEvent(EventType12 event) {
        AbContext context = abContext;
        MixSearchController controller = context.controller;
        // With no controller, attachContainer still runs and receives null.
        context.attachContainer(controller != null ? controller.lynxContainer : null);
    }
}
