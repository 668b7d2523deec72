/*
 * Groups a linear layout root with two icon views so callers reach them as fields, and returns the
 * root as the view RootViewProvider asks for.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;

public final class IconPairBinding implements RootViewProvider {
    public final LinearLayout root;
    public final TuxIconView first;
    public final TuxIconView second;

    public IconPairBinding(LinearLayout root, TuxIconView first, TuxIconView second, LinearLayout actionRow) {
        this.root = root;
        this.first = first;
        this.second = second;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
