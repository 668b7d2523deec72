/*
 * Holds a LinearLayout root together with a StatusView4 and a RecyclerView as a ViewBinding; the
 * constructor only stores the three views, and getRoot returns the LinearLayout passed in.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BindingWithRecycler implements ViewBinding {
    public final StatusView4 statusView;
    public final RecyclerView recyclerView;
    public final LinearLayout root;

    public BindingWithRecycler(LinearLayout linearLayout, StatusView4 statusView, RecyclerView recyclerView) {
        this.root = linearLayout;
        this.statusView = statusView;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
