/*
 * Wraps two StatusView4 views as a root provider. getRoot returns only the root view; the
 * placeholder is kept for callers to reach directly.
 */
package app.ui;

import android.view.View;

public final class PoiViewHolderRoot implements RootViewProvider {
    public final StatusView4 placeholder;
    public final StatusView4 root;

    @Override
    public final View getRoot() {
        return this.root;
    }

    public PoiViewHolderRoot(StatusView4 root, StatusView4 placeholder) {
        this.root = root;
        this.placeholder = placeholder;
    }
}
