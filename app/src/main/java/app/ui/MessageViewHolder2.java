/*
 * RecyclerView holder that only wraps the given item view, adding no state.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MessageViewHolder2 extends RecyclerView.ViewHolder {
   public MessageViewHolder2(View view) {
      super(view);
   }
}
