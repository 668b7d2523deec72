/*
 * Fixed panel style for BaseStyle: each field is computed once at construction and each overridden
 * getter returns one field unchanged. Sizes held as int pass through DpConverter.dpToFloat and
 * DimenUtils2.floatToPx, while strokeWidth and textSize stay the floats from dpToFloat.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CompactPanelStyle extends BaseStyle {

   public final int cornerRadius = DimenUtils2.floatToPx(Float.valueOf(DpConverter.dpToFloat(94)));

   /**
    * strokeWidth and textSize both come from dpToFloat(8), so they hold the same value.
    */
   public final float strokeWidth = DpConverter.dpToFloat(8);

   /**
    * Holds an attribute id from R.attr, which getTextColorAttr returns as is.
    */
   public final int textColorAttr = R.attr.tu;

   public final float alpha = 0.0F;

   /**
    * Stored boxed, so getBgColor hands back a non-null Integer holding an R.attr id.
    */
   public final Integer bgColor = Integer.valueOf(R.attr.vw);

   public final int backgroundAttr = R.attr.dt;

   public final float textSize = DpConverter.dpToFloat(8);

   public final TextLayoutKind layoutMode = TextLayoutKind.NORMAL;

   public final int paddingTop = DimenUtils2.floatToPx(Float.valueOf(DpConverter.dpToFloat(20)));

   public final int paddingEnd = DimenUtils2.floatToPx(Float.valueOf(DpConverter.dpToFloat(24)));

   public final int marginEnd = DimenUtils2.floatToPx(Float.valueOf(DpConverter.dpToFloat(15)));

   @Override
   public final float getStrokeWidth() {
      return this.strokeWidth;
   }

   @Override
   public final int getMarginEnd() {
      return this.marginEnd;
   }

   @Override
   public final float getTextSize() {
      return this.textSize;
   }

   @Override
   public final float getAlpha() {
      return this.alpha;
   }

   @Override
   public final int getBackgroundAttr() {
      return this.backgroundAttr;
   }

   @Override
   public final int getCornerRadius() {
      return this.cornerRadius;
   }

   @Override
   public final TextLayoutKind getLayoutMode() {
      return this.layoutMode;
   }

   @Override
   public final Integer getPaddingTop() {
      // The int field is autoboxed here, so this Integer is never null.
      return this.paddingTop;
   }

   @Override
   public final int getTextColorAttr() {
      return this.textColorAttr;
   }

   @Override
   public final Integer getPaddingEnd() {
      return (Integer)this.paddingEnd;
   }

   @Override
   public final Integer getBgColor() {
      return this.bgColor;
   }
}
