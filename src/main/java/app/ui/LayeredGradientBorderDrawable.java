/*
 * Paints a rounded panel whose fill multiplies a two-color horizontal gradient by a three-stop
 * vertical gradient, outlined by a one-dp stroke that fades from a top color to a bottom color.
 * All shaders and the inset rectangle are rebuilt in onBoundsChange from the bounds size. draw
 * only replays the fill and then the stroke on that cached rectangle. The last alpha is kept in a
 * field, so a repeated setAlpha with the same value neither touches the paints nor forces a
 * redraw.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class LayeredGradientBorderDrawable extends Drawable {
   /**
    * Created once in the static initializer and shared by every instance.
    */
   public static final LayeredGradientBorderDrawableCompanion SHARED_HELPER;
   /**
    * Starts at 255, fully opaque, matching the paints' initial alpha, so setAlpha(255) on a new
    * drawable does nothing.
    */
   public int alpha;
   public final int bottomColor;
   public final float cornerRadius;
   public final int centerColorEnd;
   public final int centerColorMid;
   public final int centerColorStart;
   public final Paint fillPaint;
   public final int sideColorEnd;
   public final int sideColorStart;
   public final RectF boundsF;
   public final int topColor;
   public final Paint strokePaint;

   static {
      SHARED_HELPER = new LayeredGradientBorderDrawableCompanion();
   }

   public LayeredGradientBorderDrawable(int sideColorStart, int sideColorEnd, int centerColorStart, int centerColorMid, int centerColorEnd, int topColor, int bottomColor) {
      this.sideColorStart = sideColorStart;
      this.sideColorEnd = sideColorEnd;
      this.centerColorStart = centerColorStart;
      this.centerColorMid = centerColorMid;
      this.centerColorEnd = centerColorEnd;
      this.topColor = topColor;
      this.bottomColor = bottomColor;
      this.alpha = 255;
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      DimenPairHelper helper = DimenPairHelper.INSTANCE;
      Integer strokeDp = 1;
      helper.getClass();
      // One dp, converted to pixels, is the border width.
      paint.setStrokeWidth(DimenPairHelper.toPx(strokeDp));
      paint.setStyle(Paint.Style.STROKE);
      this.strokePaint = paint;
      paint = new Paint();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.FILL);
      this.fillPaint = paint;
      this.boundsF = new RectF();
      // The outer corner radius is 20 dp in pixels; draw subtracts the stroke width from it.
      this.cornerRadius = DimenPairHelper.toPx(20);
   }

   public final void draw(Canvas canvas) {
      // The radius shrinks by the stroke width to match the inset rectangle, e.g. 60 px − 3 px =
      // 57 px at density 3; fill goes first so the stroke covers its edge.
      canvas.drawRoundRect(this.boundsF, this.cornerRadius - this.strokePaint.getStrokeWidth(), this.cornerRadius - this.strokePaint.getStrokeWidth(), this.fillPaint);
      canvas.drawRoundRect(this.boundsF, this.cornerRadius - this.strokePaint.getStrokeWidth(), this.cornerRadius - this.strokePaint.getStrokeWidth(), this.strokePaint);
   }

   public final int getOpacity() {
      return -3;
   }

   public final void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      this.boundsF.set(bounds);
      // The stroke is centered on the inset edge, so it ends half a stroke width inside the bounds
      // instead of being clipped.
      this.boundsF.inset(this.strokePaint.getStrokeWidth(), this.strokePaint.getStrokeWidth());
      float width = (float)bounds.width();
      float height = (float)bounds.height();
      Paint target = this.strokePaint;
      Shader.TileMode tileMode = Shader.TileMode.CLAMP;
      // The border gradient runs from topColor at y = 0 to bottomColor at the full height, clamped
      // beyond.
      LinearGradient strokeGradient = new LinearGradient(0.0F, 0.0F, 0.0F, height, this.topColor, this.bottomColor, tileMode);
      target.setShader(strokeGradient);
      // Three stops put centerColorMid exactly at half height, between the top and bottom center
      // colors.
      float[] centerPositions = new float[]{0.0F, 0.5F, 1.0F};
      // The side gradient runs from sideColorStart at x = 0 to sideColorEnd at the full width.
      LinearGradient horizontalGradient = new LinearGradient(0.0F, 0.0F, width, 0.0F, this.sideColorStart, this.sideColorEnd, tileMode);
      LinearGradient verticalGradient = new LinearGradient(0.0F, 0.0F, 0.0F, height, new int[]{this.centerColorStart, this.centerColorMid, this.centerColorEnd}, centerPositions, tileMode);
      target = this.fillPaint;
      PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;
      // MULTIPLY multiplies each channel, so white in one gradient lets the other show unchanged:
      // a white sideColorStart gives pure centerColorMid at the left edge halfway down.
      ComposeShader composed = new ComposeShader(horizontalGradient, verticalGradient, mode);
      target.setShader(composed);
      this.invalidateSelf();
   }

   public final void setAlpha(int alpha) {
      // Equal values return early, which skips both paints and the invalidation.
      if (this.alpha != alpha) {
         this.alpha = alpha;
         this.strokePaint.setAlpha(alpha);
         this.fillPaint.setAlpha(alpha);
         this.invalidateSelf();
      }

   }

   public final void setColorFilter(ColorFilter colorFilter) {
      this.strokePaint.setColorFilter(colorFilter);
      this.fillPaint.setColorFilter(colorFilter);
   }
}
