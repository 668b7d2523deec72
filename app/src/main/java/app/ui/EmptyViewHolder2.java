/*
 * Wraps a view with no fields of its own; MultiTypeAdapter uses it as an empty placeholder row.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder2 extends RecyclerView.ViewHolder {
    public EmptyViewHolder2(final View view) {
        super(view);
    }
}
