/*
 * Holds a frame-layout root and the TabBar inside it, and exposes the frame as the root view
 * through RootViewProvider.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

public final class PoiFrameBinding implements RootViewProvider {
    public final FrameLayout root;
    public final TabBar tabLayout;

    public PoiFrameBinding(FrameLayout frameLayout, TabBar tabBar) {
        this.root = frameLayout;
        this.tabLayout = tabBar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
