/*
 * Outlines text by drawing it twice. The first pass strokes it in strokeColor with round joins and
 * strokeWidth. The second fills it in the original colors on top, so the fill covers the stroke's
 * inner half and leaves a border outside the glyphs. When strokeEnabled is false the text is drawn
 * once as usual.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class StrokeTextView2 extends TuxTextView {
   public int strokeColor;
   public int strokeWidth;
   public boolean strokeEnabled;

   public StrokeTextView2(Context context, AttributeSet attributeSet) {
      super(context, attributeSet, 4, 0);
      this.strokeEnabled = true;
      // Without attributes the stroke width and color stay 0. Otherwise the color defaults to a
      // theme color, or to 0 if that does not resolve.
      if (attributeSet != null) {
         TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.StrokeTuxTextView);
         this.strokeWidth = a.getDimensionPixelSize(R.styleable.StrokeTuxTextView_stroke_width, 0);
         int strokeColorIndex = R.styleable.StrokeTuxTextView_stroke_color;
         Integer themeColor = ThemeAttrResolver2.resolveColorOrNull(R.attr.bw, context);
         int resolvedStrokeColor = themeColor != null ? themeColor : 0;
         this.strokeColor = a.getColor(strokeColorIndex, resolvedStrokeColor);
         a.recycle();
      }

   }

   @Override
   public final void onDraw(Canvas canvas) {
      if (!this.strokeEnabled) {
         super.onDraw(canvas);
      } else {
         // The whole color state list is saved, not one color, so pressed or disabled colors
         // survive the swap.
         ColorStateList originalTextColors = this.getTextColors();
         this.getPaint().setStyle(Paint.Style.STROKE);
         this.getPaint().setStrokeJoin(Paint.Join.ROUND);
         this.getPaint().setStrokeWidth((float)this.strokeWidth);
         this.setTextColor(this.strokeColor);
         super.onDraw(canvas);
         this.setTextColor(originalTextColors);
         // Paint state is restored before the fill pass so the glyphs are filled, not outlined
         // again.
         this.getPaint().setStrokeWidth(0.0F);
         this.getPaint().setStyle(Paint.Style.FILL);
         super.onDraw(canvas);
      }

   }

   public final void setStrokeColor(int color) {
      this.strokeColor = color;
   }

   public final void setStrokeWidth(int width) {
      this.strokeWidth = width;
   }
}
