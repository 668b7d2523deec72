/*
 * RecyclerView holder that registers itself as the click handler of its item view and passes the
 * clicked layout position to the listener, if one is set.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder8 extends RecyclerView.ViewHolder implements View.OnClickListener {
  /**
   * While this is null, onClick does nothing; only onItemClick is ever invoked.
   */
  public ItemClickListener2 listener;

  public ItemViewHolder8(View view) {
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
