/*
 * Plain RecyclerView view holder that only wraps the given item view and adds no fields.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder4 extends RecyclerView.ViewHolder {
    public SimpleViewHolder4(View view) { super(view); }
}
