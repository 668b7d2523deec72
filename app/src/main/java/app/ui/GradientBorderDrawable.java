/*
 * Paints a rounded panel whose interior is the product of a horizontal and a vertical multi-stop
 * gradient, outlined by a one-dp stroke that fades from top to bottom between two colors. The
 * gradients depend on the size, so onBoundsChange rebuilds all shaders and the inset rectangle,
 * while draw only replays two round-rect calls on that cached rectangle. Before the first bounds
 * change the rectangle is empty, so nothing shows. Alpha and color filter go to both paints, so
 * the fill and the border change together.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class GradientBorderDrawable extends Drawable {
   public static final int DEFAULT_OFFSET = 0;
   public final float cornerRadius;
   public final Paint fillPaint;
   /**
    * endColors and endPositions feed the vertical fill gradient, and startColors and
    * startPositions feed the horizontal one; LinearGradient requires each positions array to be
    * null or as long as its colors array.
    */
   public final int[] endColors;
   public final float[] endPositions;
   public final int innerEndColor;
   public final int innerStartColor;
   public final RectF boundsF;
   public final Paint strokePaint;
   public final int[] startColors;
   public final float[] startPositions;

   public GradientBorderDrawable(int innerStartColor, int innerEndColor, float[] startPositions, float[] endPositions, int[] startColors, int[] endColors) {
      this.startColors = startColors;
      this.startPositions = startPositions;
      this.endColors = endColors;
      this.endPositions = endPositions;
      this.innerStartColor = innerStartColor;
      this.innerEndColor = innerEndColor;
      // The outer corner radius is a fixed 16 dp in pixels; draw shrinks it by the stroke width.
      this.cornerRadius = DpConverter.dpToPx(Integer.valueOf(16));
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setStyle(Paint.Style.FILL);
      this.fillPaint = paint;
      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(DpConverter.dpToPx(Integer.valueOf(1)));
      this.strokePaint = paint;
      this.boundsF = new RectF();
   }

   public final void draw(Canvas canvas) {
      // boundsF is inset by the stroke width, so the radius shrinks by the same amount to keep the
      // corners concentric, e.g. 48 px minus a 3 px stroke gives 45 px at density 3.
      float radius = this.cornerRadius - this.strokePaint.getStrokeWidth();
      canvas.drawRoundRect(this.boundsF, radius, radius, this.fillPaint);
      // The stroke is drawn after the fill so the border sits on top of it.
      canvas.drawRoundRect(this.boundsF, radius, radius, this.strokePaint);
   }

   public final int getOpacity() {
      return PixelFormat.TRANSLUCENT;
   }

   public final void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      this.boundsF.set(bounds);
      // The stroke is centered on boundsF's edge, so its outer half stays inside the bounds; for
      // 100 × 40 bounds and a 3 px stroke the rectangle is 3..97 by 3..37 and the stroke reaches
      // out to 1.5 px from each edge.
      this.boundsF.inset(this.strokePaint.getStrokeWidth(), this.strokePaint.getStrokeWidth());
      float width = (float)bounds.width();
      float height = (float)bounds.height();
      // Both gradients start at the canvas origin and span the full bounds width or height,
      // measured from 0 rather than from bounds.left or bounds.top.
      Shader horizontal = new LinearGradient(0.0F, 0.0F, width, 0.0F, this.startColors, this.startPositions, Shader.TileMode.CLAMP);
      Shader vertical = new LinearGradient(0.0F, 0.0F, 0.0F, height, this.endColors, this.endPositions, Shader.TileMode.CLAMP);
      Paint fill = this.fillPaint;
      PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;
      // MULTIPLY multiplies the two gradients channel by channel, so a pixel is dark wherever
      // either gradient is dark; white times mid grey gives mid grey.
      fill.setShader(new ComposeShader(horizontal, vertical, mode));
      // The border has its own vertical gradient from innerStartColor at the top to innerEndColor
      // at the bottom.
      this.strokePaint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, height, this.innerStartColor, this.innerEndColor, Shader.TileMode.CLAMP));
      this.invalidateSelf();
   }

   public final void setAlpha(int alpha) {
      this.fillPaint.setAlpha(alpha);
      this.strokePaint.setAlpha(alpha);
      this.invalidateSelf();
   }

   public final void setColorFilter(ColorFilter colorFilter) {
      this.fillPaint.setColorFilter(colorFilter);
      this.strokePaint.setColorFilter(colorFilter);
   }
}
