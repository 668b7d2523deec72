/*
 * Abstract data binding that exposes one RecyclerView. It passes 0 as the local field count, so it
 * observes no bound fields.
 */
package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewDataBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final RecyclerView recyclerView;

    public RecyclerViewDataBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
