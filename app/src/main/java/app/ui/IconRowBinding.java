/*
 * Bundles a linear layout with its two action buttons in final fields and returns the layout as
 * the root view for RootViewProvider.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

public final class IconRowBinding implements RootViewProvider {
    public final LinearLayout root;
    public final ActionButton first;
    public final ActionButton second;

    public IconRowBinding(LinearLayout root, ActionButton first, ActionButton second) {
        this.root = root;
        this.first = first;
        this.second = second;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
