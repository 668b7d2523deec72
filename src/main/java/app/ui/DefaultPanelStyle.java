/*
 * Fixed panel style for BaseStyle, with fields computed once at construction and returned by
 * overridden getters. Several getters read fields under other names, so a change to one field
 * shows up under a different getter; the comments below map them.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class DefaultPanelStyle extends BaseStyle {

   public final int cornerRadius = DimenUtils2.floatToPx(Float.valueOf(DpConverter.dpToFloat(78)));

   public final Integer marginTop = (Integer)DimenUtils2.floatToPx(Float.valueOf(DpConverter.dpToFloat(6)));

   public final Integer strokeColor = (Integer)DimenUtils2.floatToPx(Float.valueOf(DpConverter.dpToFloat(6)));

   public final float strokeWidth = DpConverter.dpToFloat(6);

   /**
    * Returned by getTextColorAttr as an R.attr id.
    */
   public final int accentColor = R.attr.tu;

   public final float alpha = 0.0F;

   public final Integer bgColor = Integer.valueOf(R.attr.vw);

   /**
    * Read by isVisible, which therefore always reports false.
    */
   public final boolean shadowEnabled = false;

   public final int backgroundAttr = R.attr.dt;

   /**
    * textSize, strokeWidth and the two boxed fields above all start from 6.
    */
   public final float textSize = DpConverter.dpToFloat(6);

   /**
    * Returned by getLayoutMode.
    */
   public final TextLayoutKind gravityType = TextLayoutKind.NORMAL;

   /**
    * Returned by getPaddingTop, autoboxed, so the reported top padding comes from 20.
    */
   public final int marginBottom = DimenUtils2.floatToPx(Float.valueOf(DpConverter.dpToFloat(20)));

   public final int paddingEnd = DimenUtils2.floatToPx(Float.valueOf(DpConverter.dpToFloat(28)));

   /**
    * getMarginEnd reads this field, so the reported end margin comes from 15.
    */
   public final int marginStart = DimenUtils2.floatToPx(Float.valueOf(DpConverter.dpToFloat(15)));

   @Override
   public final float getStrokeWidth() {
      return this.strokeWidth;
   }

   @Override
   public final Integer getStrokeColor() {
      return this.strokeColor;
   }

   @Override
   public final int getMarginEnd() {
      return this.marginStart;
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
   public final boolean isVisible() {
      return this.shadowEnabled;
   }

   @Override
   public final int getCornerRadius() {
      return this.cornerRadius;
   }

   @Override
   public final TextLayoutKind getLayoutMode() {
      return this.gravityType;
   }

   @Override
   public final Integer getPaddingTop() {
      return this.marginBottom;
   }

   @Override
   public final int getTextColorAttr() {
      return this.accentColor;
   }

   @Override
   public final Integer getPaddingEnd() {
      return (Integer)this.paddingEnd;
   }

   @Override
   public final Integer getBgColor() {
      return this.bgColor;
   }

   @Override
   public final Integer getMarginTop() {
      return this.marginTop;
   }
}
