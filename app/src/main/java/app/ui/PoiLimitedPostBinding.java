/*
 * Bundles a constraint layout, a frame layout and a view so callers can reach them as fields, and
 * getRoot returns the constraint layout as the root view.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PoiLimitedPostBinding implements RootViewProvider {
    public final ConstraintLayout layout;
    public final FrameLayout frameLayout;
    public final View view;

    /**
     * The arguments come in a different order from the fields: the view is second and the frame
     * layout third.
     */
    public PoiLimitedPostBinding(ConstraintLayout constraintLayout, View view, FrameLayout frameLayout) {
        this.layout = constraintLayout;
        this.view = view;
        this.frameLayout = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.layout;
    }
}
