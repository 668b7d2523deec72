/*
 * RecyclerView holder that finds a label text and an icon in the item view and tints the text with
 * a theme color.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class LabelViewHolder3 extends RecyclerView.ViewHolder {
  public final TextView labelText;

  public final TuxIconView labelIcon;

  public LabelViewHolder3(View view) {
    super(view);
    labelText = view.findViewById(R.id.z1q);
    labelIcon = view.findViewById(R.id.lcl);
    Integer textColor = ThemeAttrResolver2.resolveColor(R.attr.a0r, view.getContext());
    // If the theme attribute resolves to no color, the text keeps the color set by its layout.
    if (textColor != null) {
      labelText.setTextColor(textColor);
    }
  }
}
