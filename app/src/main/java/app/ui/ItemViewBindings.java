/*
 * Holds direct references to a row's root ConstraintLayout, its two icon views and a nested
 * RecyclerView, so callers can use them without looking views up.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;

public final class ItemViewBindings implements RootViewProvider {
    public final TuxIconView iconView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final TuxIconView secondIconView;

    public ItemViewBindings(ConstraintLayout root, TuxIconView iconView, TuxIconView secondIconView, RecyclerView recyclerView) {
        this.root = root;
        this.iconView = iconView;
        this.secondIconView = secondIconView;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the root given to the constructor, which is the container that holds all the other
     * bound views.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
