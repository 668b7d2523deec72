/*
 * Holds one icon-list row and looks up its icon and label children once at creation, so binding
 * reads them from fields.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class IconItemViewHolder extends RecyclerView.ViewHolder {
  public final TuxIconView icon;
  public final TextView label;

  public IconItemViewHolder(View itemView) {
    super(itemView);
    this.icon = itemView.findViewById(R.id.o0c);
    this.label = itemView.findViewById(R.id.o0d);
  }
}
