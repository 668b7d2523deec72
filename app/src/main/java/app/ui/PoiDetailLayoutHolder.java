/*
 * Bundles the root and extra frame layouts of a POI detail page; `getRoot` exposes only the root
 * layout as the provider's view.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

public final class PoiDetailLayoutHolder implements RootViewProvider {
    public final FrameLayout rootLayout;
    public final FrameLayout extraLayout;

    public PoiDetailLayoutHolder(FrameLayout rootLayout, FrameLayout extraLayout) {
        this.rootLayout = rootLayout;
        this.extraLayout = extraLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
