/*
 * Base holder for avatar panel items. It inflates the item layout and gives the background view a
 * rounded-rectangle outline. On bind it shows that outline only for selected items, tints the icon
 * by enabled state and stores the item as the row's tag.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.tiktok.lite.R;

public class ItemViewHolder14 extends BaseViewHolder4<ApplyPanelCallback> {
   public final Context context;
   public final LiveIconView iconView;
   public final View backgroundView;

   public ItemViewHolder14(Context context, ViewGroup parent) {
      super(ViewUtils5.inflate(ViewUtils5.from(context), R.layout.hc1, parent, false));
      this.context = context;
      /* init rect */
      GradientDrawable rect = new GradientDrawable();
      rect.setShape(0); // Rectangle
      // A 2 dp stroke in a theme color is the only color this drawable sets.
      rect.setStroke(
              (int) ResourceUtils4.dpToPx(2.0F),
              ThemeUtils2.resolveColor(R.attr.c3s, context)
      );
      // 12 dp corners; the pixel value is truncated to an int before use.
      rect.setCornerRadius((int) ResourceUtils4.dpToPx(12.0F));
      this.iconView = (LiveIconView) this.itemView.findViewById(R.id.ktq);
      View bgView = this.itemView.findViewById(R.id.bbf);
      bgView.setBackground(rect);

      this.backgroundView = bgView;
   }

   @Override
   public void bind(int position, Object item) {
      this.bindItem((ApplyPanelCallback) item, position);
   }

   public void bindItem(ApplyPanelCallback item, int position) {
      View selectedView = this.backgroundView;
      // 0 is VISIBLE and 8 is GONE, so unselected items hide the outline without reserving its
      // space.
      ViewUtils5.setVisibility(item.isSelected() ? 0 : 8, selectedView);

      // Enabled and disabled items take their icon tint from two different theme attributes.
      if (item.getEnable()) {
         this.iconView.setIconTint(ThemeUtils2.resolveColor(R.attr.erl, this.context));
      } else {
         this.iconView.setIconTint(ThemeUtils2.resolveColor(R.attr.eqg, this.context));
      }

      // The tag lets other code read back the item bound to this row.
      this.itemView.setTag(item);
   }
}
