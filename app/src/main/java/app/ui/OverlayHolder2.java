/*
 * Wraps a ViewGroup's overlay, fetched once at construction, for adding or removing overlay views.
 */
package app.ui;

import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public final class OverlayHolder2 {
    public final ViewGroupOverlay overlay;

    public OverlayHolder2(ViewGroup viewGroup) {
        this.overlay = viewGroup.getOverlay();
    }
}
