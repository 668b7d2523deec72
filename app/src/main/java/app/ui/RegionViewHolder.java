/*
 * Holds one region row's title text view and icon image view, both found by id once when the
 * holder is built, so binding reads fields directly.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class RegionViewHolder extends RecyclerView.ViewHolder {
  public final TextView titleView;

  public final ImageView iconView;

  public RegionViewHolder(final View itemView) {
    super(itemView);
    this.titleView = itemView.<TextView>findViewById(R.id.iev);
    this.iconView = itemView.<ImageView>findViewById(R.id.ier);
  }
}
