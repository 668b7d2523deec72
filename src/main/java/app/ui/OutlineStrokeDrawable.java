/*
 * Strokes a rounded-rectangle outline over the bounds with a solid paint 1.5 dp wide for thin
 * instances and 2 dp otherwise. A setting read once at construction decides whether the stroke is
 * centered on the bounds edge or pulled in by half its width to stay inside. For non-thin
 * instances each bounds change derives the corner radius from the width. Thin ones keep whatever
 * dynamicRadius holds, which starts at 0.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeStageCornerRadiusPercent;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.TakeStageWindowBgOutlineExpandSetting;

public final class OutlineStrokeDrawable extends Drawable {
   /**
    * Corner radius in pixels, used for both axes when drawing.
    */
   public float dynamicRadius;
   public final boolean expandOutline;
   public final boolean isThin;
   public final Paint paint;
   public final float strokeWidth;

   public OutlineStrokeDrawable(boolean isThin) {
      this.isThin = isThin;
      // Read only here, so a later change to the setting does not affect an existing drawable.
      this.expandOutline = TakeStageWindowBgOutlineExpandSetting.INSTANCE.isEnable();
      this.paint = new Paint();
      // Both branches are boxed as Number so one conversion call handles the fractional 1.5 and
      // the whole 2.
      this.strokeWidth = DpConverter.dpToPx(isThin ? (Number)Double.valueOf(1.5) : Integer.valueOf(2));
      this.paint.setColor(-16777216);
      this.paint.setAntiAlias(true);
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setStrokeJoin(Paint.Join.ROUND);
      this.paint.setStrokeWidth(this.strokeWidth);
   }

   public final void draw(Canvas canvas) {
      if (this.expandOutline) {
         float right = (float)this.getBounds().right;
         float bottom = (float)this.getBounds().bottom;
         float radius = this.dynamicRadius;
         // The rectangle runs from the canvas origin to the bounds' right and bottom, so half the
         // stroke falls outside that edge.
         canvas.drawRoundRect(0.0F, 0.0F, right, bottom, radius, radius, this.paint);
      } else {
         // keep the stroke fully inside the bounds
         float stroke = this.strokeWidth;
         float two = (float)2;
         // A 4 px stroke gives a rectangle from 2 to right − 2, so the outer edge of the stroke
         // meets the bounds exactly.
         float right = (float)this.getBounds().right - this.strokeWidth / two;
         float bottom = (float)this.getBounds().bottom - this.strokeWidth / two;
         float radius = this.dynamicRadius;
         canvas.drawRoundRect(stroke / two, stroke / two, right, bottom, radius, radius, this.paint);
      }

   }

   public final int getOpacity() {
      return -3;
   }

   public final void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      if (!this.isThin) {
         float width = (float)bounds.width();
         // The radius scales with the width: the setting value, converted by dpToPx, is multiplied
         // by the bounds width.
         this.dynamicRadius = width * DpConverter.dpToPx(LiveCoHostTakeStageCornerRadiusPercent.INSTANCE.getValue());
         this.invalidateSelf();
      }

   }

   public final void setAlpha(int alpha) {
      this.paint.setAlpha(alpha);
      this.invalidateSelf();
   }

   public final void setColorFilter(ColorFilter colorFilter) {
      this.paint.setColorFilter(colorFilter);
      this.invalidateSelf();
   }
}
