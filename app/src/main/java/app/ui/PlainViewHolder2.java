/*
 * Wraps a supplied view as a RecyclerView holder and adds no behavior.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlainViewHolder2 extends RecyclerView.ViewHolder {
  public PlainViewHolder2(View view) {
    super(view);
  }
}
