/*
 * Holds direct references to the views of one header layout, so callers reach them without
 * repeated lookups: a constraint-layout root with an inner content layout, an icon, title and
 * subtitle text views, a list view and a frame container.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

public final class PoiHeaderBinding implements RootViewProvider {
    public final FrameLayout container;
    public final ConstraintLayout content;
    public final TuxIconView iconView;
    public final ItemListView powerList;
    public final ConstraintLayout root;
    public final TuxTextView subtitleView;
    public final TuxTextView titleView;

    /**
     * Arguments arrive in a different order from the field declarations: root comes first and
     * container last.
     */
    public PoiHeaderBinding(ConstraintLayout root, ConstraintLayout content, ItemListView powerList, TuxIconView iconView, TuxTextView titleView, TuxTextView subtitleView, FrameLayout container) {
        this.root = root;
        this.content = content;
        this.powerList = powerList;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.container = container;
    }

    /**
     * Returns the outer constraint layout passed as the first constructor argument, which is what
     * RootViewProvider requires.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
