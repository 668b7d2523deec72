/*
 * Base holder for comment rows in a RecyclerView, where each subclass wraps one item view and
 * fills it from a CommentRowModel through bind.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CommentModelViewHolder<T extends CommentTypeProvider>
        extends RecyclerView.ViewHolder {
    public CommentModelViewHolder(View view) {
        super(view);
    }

    public abstract void bind(CommentRowModel model);
}
