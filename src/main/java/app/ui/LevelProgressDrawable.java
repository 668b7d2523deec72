/*
 * Draws a 24 dp tall rounded track centered vertically in the bounds, with a rounded progress bar
 * in a theme color on top, whose length follows a progress fraction. One Paint serves both shapes,
 * with its color switched between the draws, and one RectF is reused for both rectangles. Progress
 * and direction are plain fields read on each draw; a level change only forces a redraw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.tiktok.lite.R;

public final class LevelProgressDrawable extends Drawable {
   public final float cornerRadius;
   public final float height;
   public final Paint paint;
   public final RectF boundsF;
   public final int trackColor;
   public int progressColor;
   /**
    * Fraction of the usable length that is filled, read as a value from 0 to 1.
    */
   public float progress;
   public boolean reversed;

   public LevelProgressDrawable(Context context) {
      Integer color = ThemeColorResolver.resolveColor(R.attr.dy, context);
      // An attribute that does not resolve leaves the color at 0.
      this.progressColor = color != null ? color : 0;
      color = ThemeColorResolver.resolveColor(2131099742, context);
      this.trackColor = color != null ? color : 0;
      // Height and corner radius are rounded to whole pixels once, at construction.
      this.height = PixelSizeUtils.toPixelSize(DpConverter.dpToPx(Integer.valueOf(24)));
      this.cornerRadius = PixelSizeUtils.toPixelSize(DpConverter.dpToPx(Integer.valueOf(6)));
      this.paint = new Paint();
      this.boundsF = new RectF();
      this.paint.setAntiAlias(true);
   }

   public final void draw(Canvas canvas) {
      float right = (float)this.getBounds().width();
      float halfHeight = this.height;
      float two = 2;
      halfHeight /= two;
      float top = (float)this.getBounds().centerY() - halfHeight;
      float bottom = (float)this.getBounds().centerY() + halfHeight;
      this.paint.setColor(this.trackColor);
      // The track runs from x = 0 to the bounds width, not from bounds.left.
      this.boundsF.set(0.0F, top, right, bottom);
      canvas.drawRoundRect(this.boundsF, this.cornerRadius, this.cornerRadius, this.paint);
      this.paint.setColor(this.progressColor);
      float left = 0.0F;
      // reversed grows from the right edge, otherwise from the left edge
      if (this.reversed) {
         // Reversed, the bar ends at the right edge and its left edge moves left as progress
         // rises: width 300, radius 18, progress 0.5 gives left = 264 × 0.5 = 132.
         left = (right - two * this.cornerRadius) * (1 - this.progress);
      } else {
         // Forward, the bar is at least 2 × radius long so it stays a full capsule; width 300,
         // radius 18, progress 0.5 gives right = 36 + 132 = 168.
         right = two * this.cornerRadius + (right - two * this.cornerRadius) * this.progress;
      }

      this.boundsF.set(left, top, right, bottom);
      canvas.drawRoundRect(this.boundsF, this.cornerRadius, this.cornerRadius, this.paint);
   }

   public final int getOpacity() {
      return -3;
   }

   public final boolean onLevelChange(int level) {
      boolean changed = super.onLevelChange(level);
      this.invalidateSelf();
      return changed;
   }

   public final void setAlpha(int alpha) {
   }

   public final void setColorFilter(ColorFilter colorFilter) {
   }
}
