/*
 * Binds a RecyclerView row and keeps the row view passed to the constructor in a public field.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AnchorItemViewHolder2 extends RecyclerView.ViewHolder {
    public final View rootView;

    public AnchorItemViewHolder2(View view) {
        super(view);
        this.rootView = view;
    }
}
