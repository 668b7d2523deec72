/*
 * Holds one list row's views. The constructor finds the border, title, background and icon
 * children once and applies the three drawables passed in, so binding code can reach them through
 * the final fields without looking them up again.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class IconItemViewHolder3 extends RecyclerView.ViewHolder {
   public final View rootView;
   public final View borderView;
   public final TuxTextView titleView;
   public final View backgroundView;
   public final TuxIconView iconView;

   public IconItemViewHolder3(View view, Drawable background, Drawable border, TuxIconDrawable icon) {
      super(view);
      this.rootView = view;
      // The layout must contain each looked-up child, because findViewById returns null for a
      // missing id and the setter below would then throw.
      View child = view.findViewById(R.id.by9);
      child.setBackground(border);
      this.borderView = child;
      this.titleView = (TuxTextView)view.findViewById(R.id.yrv);
      child = view.findViewById(R.id.kni);
      child.setBackground(background);
      this.backgroundView = child;
      TuxIconView iconChild = (TuxIconView)view.findViewById(R.id.jkx);
      iconChild.setImageDrawable(icon);
      this.iconView = iconChild;
   }
}
