/*
 * RecyclerView holder that looks up the title TextView once, at construction, so binding can set
 * text without repeated view lookups.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class ItemViewHolder12 extends RecyclerView.ViewHolder {

  public final TextView titleView;

  public ItemViewHolder12(View itemView) {
    super(itemView);

    titleView = (TextView)itemView.findViewById(R.id.lnl);
  }
}
