/*
 * Holds the title text view and icon view found once in a row view, so binding code can reuse them
 * without calling findViewById again.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ItemViewHolder4 {
   public final TuxIconView iconView;
   public final View itemView;
   public final TuxTextView titleView;

   public ItemViewHolder4(View view) {
      this.itemView = view;
      this.titleView = (TuxTextView)view.findViewById(R.id.vru);
      this.iconView = (TuxIconView)view.findViewById(R.id.vrt);
   }
}
