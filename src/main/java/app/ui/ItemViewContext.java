/*
 * Gives bridge calls the view scope of one rendered item. The container id comes from the
 * container's context, findView searches from the container's root view through the host's render
 * config, and getService returns null for every class.
 */
package app.ui;

import android.view.View;

public final class ItemViewContext implements BridgeContext4 {
    public final RenderContainer container;
    public final LynxBridgeHost owner;

    @Override
    public final String getContainerId() {
        return this.container.context.getId();
    }

    @Override
    public final <T> T getService(Class<T> cls) {
        return null;
    }

    @Override
    public final View findView(String str) {
        return this.owner.renderConfig.findView(this.container.rootView, str);
    }

    public ItemViewContext(LynxBridgeHost lynxBridgeHost, RenderContainer renderContainer) {
        this.owner = lynxBridgeHost;
        this.container = renderContainer;
    }
}
