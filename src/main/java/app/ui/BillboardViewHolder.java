/*
 * Base holder for billboard pages. Subclasses must implement bind and onHide, while the attach and
 * detach hooks do nothing by default.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BillboardViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(BoardPageData item, int position);

    public void onAttach() {
    }

    public void onDetach() {
    }

    public abstract void onHide();

    public BillboardViewHolder(View itemView) {
        super(itemView);
    }
}
