/*
 * Wraps a RecyclerView row view, registers itself as its click handler through ViewUtils5 and
 * reports each click to an optional ItemClickListener2 as the row's layout position.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ClickableItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  /**
   * Assigned after construction; while it is null, clicks are dropped.
   */
  public ItemClickListener2 listener;

  public ClickableItemViewHolder(View view) {
    super(view);
    ViewUtils5.setClickListener(this, this.itemView);
  }

  @Override
  public final void onClick(View view) {
    ItemClickListener2 itemClickListener = this.listener;
    if (itemClickListener != null) {
      itemClickListener.onItemClick(getLayoutPosition());
    }
  }
}
