/*
 * Relays visibility changes from the refresh panel to every listener in the panel component's
 * visibleListeners collection, in iteration order.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.refreshpanel.RefreshPanelComponent;

public final class RefreshVisibilityDispatcher implements VisibilityListener18 {

    public final RefreshPanelComponent component;

    public RefreshVisibilityDispatcher(RefreshPanelComponent component) {
        this.component = component;
    }

    @Override
    public final void onInvisible() {
        // The collection is read on each call, so listeners registered after construction are
        // included.
        for (VisibilityListener18 listener : component.visibleListeners) {
            listener.onInvisible();
        }
    }

    @Override
    public final void onVisible() {
        for (VisibilityListener18 listener : component.visibleListeners) {
            listener.onVisible();
        }
    }
}
