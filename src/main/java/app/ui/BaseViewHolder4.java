/*
 * Base recycler holder that keeps its root view, a lifecycle and a prompt event source; bindItem
 * only records the bound item, and subclasses override it to lay out their views.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder4 extends RecyclerView.ViewHolder {
    public final Lifecycle lifecycle;
    public ViewTyped item;
    public final PromptEventSource eventSource;
    public final View root;

    public void bindItem(ViewTyped viewTyped, int i) {
        this.item = viewTyped;
    }

    public BaseViewHolder4(View view, Lifecycle lifecycle, PromptEventSource promptEventSource) {
        super(view);
        this.root = view;
        this.lifecycle = lifecycle;
        this.eventSource = promptEventSource;
    }
}
