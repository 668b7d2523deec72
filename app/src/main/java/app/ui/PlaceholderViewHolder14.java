/*
 * A view holder that only wraps the view it is given and adds no behavior.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder14 extends RecyclerView.ViewHolder {
  public PlaceholderViewHolder14(View view) {
    super(view);
  }
}
