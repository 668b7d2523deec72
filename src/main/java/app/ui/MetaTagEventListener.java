/*
 * Hands component-selection events to the meta-tag container's priorityCallback when one is set;
 * onDetach does nothing.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagContainer;

public final class MetaTagEventListener implements AnnotationListener {

    public final FcpMetaTagContainer container;

    public MetaTagEventListener(FcpMetaTagContainer container) {
        super();
        this.container = container;
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onEvent(ComponentSelection result) {
        ContainerAssem dataCallback = container.priorityCallback;
        // A selection that arrives while no callback is set is dropped, not queued.
        if (dataCallback != null) {
            dataCallback.onSelection(result);
        }
    }
}
