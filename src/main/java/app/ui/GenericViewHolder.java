/*
 * Holds a row whose root view is itself a ButtonItemView, and the constructor's cast fails for any
 * other view.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GenericViewHolder extends RecyclerView.ViewHolder {
   public final ButtonItemView buttonView;

   public GenericViewHolder(View view) {
      super(view);
      this.buttonView = (ButtonItemView) view;
   }
}
