/*
 * Tab delegate whose createView passes straight through to the base implementation unchanged.
 */
package app.ui;

import android.view.View;

public final class PipoTabViewDelegate extends TabDelegate {
    @Override
    public final View createView(ExploreViewFactory viewFactory, TabItemConfig config) {
        return super.createView(viewFactory, config);
    }
}
