/*
 * Draws a ring-shaped progress indicator: a full circle in the track color, then an arc in the
 * above color laid over it. Both start at twelve o'clock and run clockwise. onSizeChanged picks
 * the stroke width from the view's size, and onDraw reads that width to inset the ring so the
 * stroke stays inside the square. setProgress clamps its input to 0..100 and schedules a redraw,
 * and onDraw maps that percentage to a sweep angle.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;
import kotlin.math.MathKt;

public final class CircularProgressView extends View {
   /**
    * Shared by both arcs. onDraw switches its color between them, so the track is drawn first and
    * the progress arc lands on top of it.
    */
   public final Paint arcPaint = new Paint();
   public float progress;
   public final int trackColor;
   public int aboveColor;

   public CircularProgressView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet, 0);
      this.arcPaint.setAntiAlias(true);
      this.arcPaint.setDither(true);
      this.arcPaint.setStyle(Paint.Style.STROKE);
      this.arcPaint.setStrokeCap(Paint.Cap.ROUND);
      TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.TuxCircularProgress, 0, 0);
      Integer themeColor = ThemeAttrResolver2.resolveColorOrNull(R.attr.za, context);
      // Falls back to 0 when the theme attribute does not resolve. The above color likewise
      // defaults to 0 when the layout omits it.
      int trackColor = themeColor != null ? themeColor : 0;
      int aboveColor = a.getColor(R.styleable.TuxCircularProgress_tux_circularProgress_aboveColor, 0);
      a.recycle();
      this.trackColor = trackColor;
      this.aboveColor = aboveColor;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // The box is a centered square on the shorter side, inset by half the stroke so the stroke's
      // outer edge touches it. E.g. 200x100 with a 3px stroke gives diameter 100, left 51.5, top
      // 1.5, right 148.5, bottom 98.5.
      float diameter = (float)(this.getWidth() < this.getHeight() ? this.getWidth() : this.getHeight());
      float start = (this.getWidth() - diameter) / 2 + this.arcPaint.getStrokeWidth() / 2;
      float top = (this.getHeight() - diameter) / 2 + this.arcPaint.getStrokeWidth() / 2;
      float right = diameter + start - this.arcPaint.getStrokeWidth();
      float bottom = diameter + top - this.arcPaint.getStrokeWidth();
      // Converts percent to degrees: progress 25 sweeps 90.
      float progressAngle = this.progress / 100.0F * 360.0F;
      this.arcPaint.setColor(this.trackColor);
      canvas.drawArc(start, top, right, bottom, -90.0F, 360.0F, false, this.arcPaint);
      this.arcPaint.setColor(this.aboveColor);
      canvas.drawArc(start, top, right, bottom, -90.0F, progressAngle, false, this.arcPaint);
   }

   @Override
   public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      // Despite its name this is a size threshold. Both sides must exceed the rounded dpToPx(36)
      // to get the 3-unit stroke; otherwise the stroke is 2.
      int minStrokeWidth = MathKt.roundToInt(DpConverter2.dpToPx(36));
      this.arcPaint.setStrokeWidth(width > minStrokeWidth && height > minStrokeWidth ? DpConverter2.dpToPx(Integer.valueOf(3)) : DpConverter2.dpToPx(Integer.valueOf(2)));
      this.invalidate();
   }

   /**
    * Nothing is invalidated here, so the new color shows on the next redraw.
    */
   public final void setAboveColor(int color) {
      this.aboveColor = color;
   }

   public final void setProgress(float value) {
      float clamped;
      // E.g. 150 stores 100 and -5 stores 0.
      if (value < 0.0F) {
         clamped = 0.0F;
      } else if (value > 100.0F) {
         clamped = 100.0F;
      } else {
         clamped = value;
      }

      this.progress = clamped;
      // postInvalidate can be called from any thread, unlike invalidate.
      this.postInvalidate();
   }
}
