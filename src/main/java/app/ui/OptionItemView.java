/*
 * Selectable chip for one FilterOption: a LinearLayout wrapping a single TuxTextView that shows
 * the option title, 32 dp high. The selected flag drives updateAppearance, which swaps the text
 * color and font. When selected it also adds a 1 dp stroke to the 6 dp rounded background.
 * setOptionSelected redraws only when the flag changes.
 */
package app.ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class OptionItemView extends LinearLayout {
   public final FilterOption option;
   public final TuxTextView label;
   public boolean selected;

   public final FilterOption getOption() {
      return this.option;
   }

   public final boolean getOptionSelected() {
      return this.selected;
   }

   public final void setOptionSelected(boolean selected) {
      // Skipping equal values avoids rebuilding the background drawable when the same state is set
      // again.
      if (this.selected != selected) {
         this.selected = selected;
         this.updateAppearance();
      }

   }

   public OptionItemView(Context context, FilterOption option) {
      super(context);
      this.option = option;
      TuxTextView textView = new TuxTextView(context, null, 6, 0);
      ViewUtils5.applyLayoutParams(textView, new LayoutParams(-2, -2));
      textView.setGravity(17);
      // The label is at least 32 dp wide, with 12 dp padding passed for both horizontal sides.
      textView.setMinWidth(DimensionUtils2.toPixels(DpConverter2.dp(32)));
      textView.setText(option.title);
      ViewPaddingUtils.setPaddingRtl(textView, DimensionUtils2.toPixels(DpConverter2.dp(12)), 0, DimensionUtils2.toPixels(DpConverter2.dp(12)), 0, 16);
      this.label = textView;
      this.setOrientation(0);
      this.setGravity(17);
      LayoutParams params = new LayoutParams(-2, DimensionUtils2.toPixels(DpConverter2.dp(32)));
      ViewAttachTracker.track(this);
      this.setLayoutParams(params);
      ViewPaddingUtils.setMarginsRtl(this, 0, DimensionUtils2.toPixels(DpConverter2.dp(8)), DimensionUtils2.toPixels(DpConverter2.dp(8)), DimensionUtils2.toPixels(DpConverter2.dp(0)), false, 16);
      this.addView(this.label);
      // This runs last, after the label exists, so the initial unselected look is drawn once at
      // construction.
      this.updateAppearance();
   }

   public final void updateAppearance() {
      TuxTextView textView = this.label;
      if (this.selected) {
         textView.setTextColorRes(R.attr.a0r);
         textView.setTuxFont(62);
      } else {
         textView.setTextColorRes(R.attr.a0s);
         textView.setTuxFont(61);
      }

      GradientDrawableBuilder builder;
      if (this.selected) {
         // Both branches share the 6 dp radius and fill attribute zc; only the selected one adds
         // the 1 dp stroke in z_, so the border alone marks selection.
         builder = new GradientDrawableBuilder();
         builder.cornerRadius = DpConverter2.dp(6);
         builder.defaultColorRes = R.attr.zc;
         builder.strokeWidth = DimensionUtils2.toPixels(DpConverter2.dp(1));
         builder.strokeColorRes = R.attr.z_;
         this.setBackground(builder.build(this.getContext()));
      } else {
         builder = new GradientDrawableBuilder();
         builder.cornerRadius = DpConverter2.dp(6);
         builder.defaultColorRes = R.attr.zc;
         this.setBackground(builder.build(this.getContext()));
      }

   }
}
