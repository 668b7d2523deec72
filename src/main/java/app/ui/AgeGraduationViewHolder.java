/*
 * Row holder for the age-graduation notice. Construction draws a composite icon into the row's
 * icon view once, before any binding. bindModel later wires three child views to click listeners
 * that share the given model.
 */
package app.ui;

import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.agegraduation.AgeGraduationViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import app.ui.click2.ClickListener2;

public final class AgeGraduationViewHolder extends RecyclerView.ViewHolder implements TitleProvider {
   /**
    * Constant row type, fixed at 0 in the static initializer.
    */
   public static final int VIEW_TYPE;

   static {
      VIEW_TYPE = 0;
   }

   public AgeGraduationViewHolder(View view) {
      super(view);
      view = this.itemView;
      // Foreground icon: a 24dp square converted to pixels for both sides, with its color taken
      // from a theme attribute.
      IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
      Integer size = 24;
      iconBuilder.width = DimensionUtils2.toPx(DpConverter2.toDp(size));
      iconBuilder.height = DimensionUtils2.toPx(DpConverter2.toDp(size));
      iconBuilder.iconRes = R.raw.icon_paperplane_fill;
      iconBuilder.colorRes = R.attr.zd;
      TuxIconDrawable icon = iconBuilder.build(view.getContext());
      GradientDrawableBuilder backgroundBuilder = new GradientDrawableBuilder();
      // The size variable is reused as 44, so the background is a 44dp square with a 1dp stroke,
      // larger than the 24dp icon.
      size = 44;
      backgroundBuilder.width = DimensionUtils2.toPx(DpConverter2.toDp(size));
      backgroundBuilder.height = DimensionUtils2.toPx(DpConverter2.toDp(size));
      backgroundBuilder.strokeWidth = DimensionUtils2.toPx(DpConverter2.toDp(1));
      backgroundBuilder.strokeColorRes = R.attr.zc;
      backgroundBuilder.defaultColorRes = R.attr.ys;
      backgroundBuilder.cornerRadius = Float.MAX_VALUE;
      // Icon and background are merged into one LayerDrawable so a single image view shows both.
      LayerDrawable layered = RtlUtils4.combine(icon, backgroundBuilder.build(view.getContext()));
      // The layout must contain this id as an icon view; otherwise the lookup or the cast fails
      // before the image is set.
      TuxIconView iconView = (TuxIconView) view.findViewById(R.id.ack);
      iconView.setImageDrawable(layered);
   }

   public final void bindModel(AgeGraduationViewModel model) {
      // Each of the three views gets a listener on the same model, told apart only by the integer
      // 2, 3 or 4 passed with it.
      View root = this.itemView;
      View firstView = root.findViewById(R.id.m0e);
      ClickHelper.setOnClick(new ClickListener2(model, 2), firstView);
      View viewMoreButton = root.findViewById(R.id.view_more_btn);
      ClickHelper.setOnClick(new ClickListener2(model, 3), viewMoreButton);
      View thirdView = root.findViewById(R.id.dpo);
      ClickHelper.setOnClick(new ClickListener2(model, 4), thirdView);
   }

   @Override
   public final String getTitle() {
      return "AgeGraduationViewHolder";
   }
}
