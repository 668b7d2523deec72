/*
 * Relays child add and remove events from a layout to the host's optional hierarchy listener. A
 * removal also sets the host's child state first.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class HierarchyChangeForwarder implements ViewGroup.OnHierarchyChangeListener {
    public final HierarchyAwareLayout host;

    public HierarchyChangeForwarder(HierarchyAwareLayout hierarchyAwareLayout) {
        this.host = hierarchyAwareLayout;
    }

    @Override
    public final void onChildViewAdded(View view, View view2) {
        if (this.host.hierarchyListener != null) {
            this.host.hierarchyListener.onChildViewAdded(view, view2);
        }
    }

    @Override
    public final void onChildViewRemoved(View view, View view2) {
        // Runs before the null check, so the child state is updated even when no listener is
        // attached.
        this.host.setChildState(2);
        if (this.host.hierarchyListener != null) {
            this.host.hierarchyListener.onChildViewRemoved(view, view2);
        }
    }
}
