/*
 * Draws a horizontal bar filled with a gradient the caller assigns, centered vertically in the
 * bounds, and a small 2 × 6 dp rounded marker at the center. draw rebuilds both rectangles from
 * the current bounds on every call, and a feature flag read there chooses the bar's thickness. The
 * shader is a public field read at draw time; a level change only forces a redraw.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import unnamed.CurveFeatureFlags;

public final class GradientBarDrawable extends Drawable {
   public final RectF barRect;
   public final Paint barPaint;
   public final float cornerRadius;
   public final RectF markerRect;
   public final Paint markerPaint;
   /**
    * Assigned from outside; it is put on barPaint at each draw, so a new shader appears on the
    * next redraw.
    */
   public LinearGradient shader;

   public GradientBarDrawable() {
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      this.barPaint = paint;
      this.markerPaint = new Paint();
      this.cornerRadius = DpConverter.dpToPx(Integer.valueOf(4));
      this.markerRect = new RectF();
      this.barRect = new RectF();
   }

   public final void draw(Canvas canvas) {
      // The bar is 4 dp thick when the flag is on and 10 dp otherwise, rounded to whole pixels
      // before halving; 10 dp at density 2 gives 20 px and a half-height of 10.
      int barHeight = PixelSizeUtils.toPixelSize(DpConverter.dpToPx(Integer.valueOf(CurveFeatureFlags.isProEnabled() ? 4 : 10)));
      this.barPaint.setShader(this.shader);
      int centerY = this.getBounds().centerY();
      // Integer halving drops a pixel for odd heights: 5 px gives a half of 2, so the bar spans
      // centerY − 2 to centerY + 2.
      int halfHeight = barHeight / 2;
      int bottom = this.getBounds().centerY() + halfHeight;
      int left = this.getBounds().left;
      int right = this.getBounds().left;
      int width = this.getBounds().width();
      // right ends up at left + width, the right edge of the bounds.
      right += width;
      this.barRect.set((float)left, (float)(centerY - halfHeight), (float)right, (float)bottom);
      RectF rect = this.barRect;
      float radius = this.cornerRadius;
      canvas.drawRoundRect(rect, radius, radius, this.barPaint);
      // small marker centered in the bounds
      rect = this.markerRect;
      // The marker spans ±1 dp across and ±3 dp up and down around (width / 2, height / 2); for
      // 200 × 40 bounds at density 2 it covers 98..102 by 14..26.
      int centerX = this.getBounds().width() / 2;
      Integer oneDp = 1;
      float halfMarkerWidth = DpConverter.dpToPx(oneDp);
      int middleY = this.getBounds().height() / 2;
      Integer threeDp = 3;
      float halfMarkerHeight = DpConverter.dpToPx(threeDp);
      int markerCenterX = this.getBounds().width() / 2;
      float markerRight = markerCenterX + DpConverter.dpToPx(oneDp);
      float markerBottom = DpConverter.dpToPx(threeDp) + this.getBounds().height() / 2;
      rect.set(centerX - halfMarkerWidth, middleY - halfMarkerHeight, markerRight, markerBottom);
      // A 1 dp corner radius is half the marker's width, so its top and bottom ends are fully
      // rounded.
      canvas.drawRoundRect(this.markerRect, DpConverter.dpToPx(oneDp), DpConverter.dpToPx(oneDp), this.markerPaint);
   }

   public final int getOpacity() {
      return -3;
   }

   public final boolean onLevelChange(int level) {
      // The level is not read when drawing; the override only asks for a redraw.
      boolean changed = super.onLevelChange(level);
      this.invalidateSelf();
      return changed;
   }

   public final void setAlpha(int alpha) {
   }

   public final void setColorFilter(ColorFilter colorFilter) {
   }
}
