/*
 * Holder that only wraps an item view built by the caller.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder7 extends RecyclerView.ViewHolder {
  public EmptyViewHolder7(final View itemView) {
    super(itemView);
  }
}
