/*
 * Draws a plus sign with one paint: a rounded horizontal bar across the full width and a rounded
 * vertical bar down the full height, both centered and lineWidth thick. onMeasure computes the
 * rectangles from the measure spec sizes and onDraw only paints them, so a change in lineWidth
 * appears after the next measure pass.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.app.R;
import android.view.View.MeasureSpec;

public final class CrossBarView extends View {
   public int roundRadius;
   public final Paint barPaint;
   public final RectF horizontalRect;
   public final RectF verticalRect;
   public int height;
   public int width;
   public int lineWidth;

   public CrossBarView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet, 0);
      this.barPaint = new Paint();
      this.horizontalRect = new RectF();
      this.verticalRect = new RectF();
      this.barPaint.setAntiAlias(true);
      // Without attributes the radius and line width stay 0, which gives bars of zero thickness.
      if (attributeSet != null) {
         TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.AVDmtView);
         this.roundRadius = (int)a.getDimension(R.styleable.AVDmtView_roundRadius, 0.0F);
         this.lineWidth = (int)a.getDimension(R.styleable.AVDmtView_lineWidth, 0.0F);
      }

   }

   @Override
   public final void onDraw(Canvas canvas) {
      canvas.drawRoundRect(this.horizontalRect, (float)this.roundRadius, (float)this.roundRadius, this.barPaint);
      canvas.drawRoundRect(this.verticalRect, (float)this.roundRadius, (float)this.roundRadius, this.barPaint);
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      this.width = MeasureSpec.getSize(widthMeasureSpec);
      this.height = MeasureSpec.getSize(heightMeasureSpec);
      // Uses integer halves. A 40x40 view with lineWidth 4 gives horizontal (0,18,40,22) and
      // vertical (18,0,22,40). An odd gap truncates: height 41 yields 18 to 22.
      this.horizontalRect.set(0.0F, (this.height - this.lineWidth) / 2, (float)this.width, (this.height + this.lineWidth) / 2);
      this.verticalRect.set((this.width - this.lineWidth) / 2, 0.0F, (this.width + this.lineWidth) / 2, (float)this.height);
   }

   public final void setBgColor(int color) {
      this.barPaint.setColor(color);
      this.invalidate();
   }
}
