/*
 * RecyclerView view holder base whose bind does nothing; subclasses such as GiftCardViewHolder
 * override it to fill the card.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseCardViewHolder extends RecyclerView.ViewHolder {
   public BaseCardViewHolder(View view) {
      super(view);
   }

   public void bind(int position, ChangePayload payload) {
   }
}
