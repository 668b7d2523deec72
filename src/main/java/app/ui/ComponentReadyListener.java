/*
 * Passes component-ready callbacks on to the list container adapter, dropping null components and
 * components whose LLILL is null, so handleComponentReady only receives components with LLILL set.
 */
package app.ui;

import com.zenlafen.tasm.behavior.ui.view.UIComponent;

public final class ComponentReadyListener implements ComponentCallback {
    public final ListContainerAdapter host;

    public ComponentReadyListener(ListContainerAdapter listContainerAdapter) {
        this.host = listContainerAdapter;
    }

    @Override
    public final void onComponentReady(UIComponent uIComponent) {
        if (uIComponent == null || uIComponent.LLILL == null) {
            return;
        }
        this.host.handleComponentReady(uIComponent);
    }
}
