/*
 * Covers the view with a solid mask color and cuts a transparent hexagonal window with rounded
 * corners out of its center. onDraw fills an offscreen layer, then draws the hexagon path with a
 * CLEAR transfer mode and a corner path effect. It restores both paint settings before merging the
 * layer back. The setters only store values, and their changes show on the next redraw.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PolygonMaskView extends View {
   public float padding;
   public final int defaultMaskColor;
   public Paint maskPaint;
   public final Path path;
   public CornerPathEffect cornerPathEffect;
   public final PorterDuffXfermode clearMode;

   public PolygonMaskView(Context context) {
      super(context, null);
      this.path = new Path();
      this.cornerPathEffect = new CornerPathEffect(90.0F);
      this.clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
      Integer themeColor = ThemeAttrResolver2.resolveColorOrNull(R.attr.bw, context);
      this.defaultMaskColor = themeColor != null ? themeColor : 0;
      // A null attribute set means the mask color and corner radius come only from defaults: the
      // theme color and 90.
      TypedArray a = context.obtainStyledAttributes(null, R.styleable.AIGCCameraMaskView);
      int maskColor = a.getColor(R.styleable.AIGCCameraMaskView_maskColor, this.defaultMaskColor);
      float cornerRadius = a.getDimension(R.styleable.AIGCCameraMaskView_cornerRadius, 90.0F);
      a.recycle();
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(maskColor);
      paint.setStyle(Paint.Style.FILL);
      this.maskPaint = paint;
      this.cornerPathEffect = new CornerPathEffect(cornerRadius);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // The offscreen layer confines CLEAR to the fill drawn just below, so it erases only that
      // fill rather than what lies beneath the view.
      int saveCount = canvas.saveLayer(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight(), (Paint)null);
      canvas.drawRect(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight(), this.maskPaint);
      this.maskPaint.setXfermode(this.clearMode);
      this.maskPaint.setPathEffect(this.cornerPathEffect);
      int minDim = this.getWidth() > this.getHeight() ? this.getHeight() : this.getWidth();
      // The hexagon is inscribed in the shorter side minus padding. A padding above half that side
      // gives a negative radius, which mirrors every vertex through the center.
      float radius = (float)minDim / 2.0F - this.padding;
      float centerX = (float)this.getWidth() / 2.0F;
      float centerY = (float)this.getHeight() / 2.0F;
      this.path.reset();
      // Vertex i sits at i*60 degrees clockwise from the top. With center (100,100) and radius 80,
      // i=1 gives about (169.3,60), and i=6 returns to this start point.
      this.path.moveTo(centerX, centerY - radius);
      int i = 1;

      // Hexagon vertices, clockwise from the top
      float x, y;
      do {
         double angle = (i * Math.PI) / 3;
         x = (float)((double)centerX + (double)radius * Math.sin(angle));
         y = (float)((double)centerY - (double)radius * Math.cos(angle));
         this.path.lineTo(x, y);
      } while(++i < 7);

      this.path.close();
      canvas.drawPath(this.path, this.maskPaint);
      // Reset so the next onDraw fills the rectangle normally instead of clearing it.
      this.maskPaint.setXfermode(null);
      this.maskPaint.setPathEffect(null);
      canvas.restoreToCount(saveCount);
   }

   public final void setCornerRadius(float cornerRadius) {
      this.cornerPathEffect = new CornerPathEffect(cornerRadius);
   }

   /**
    * A null color restores the theme-derived default.
    */
   public final void setMaskColor(Integer maskColor) {
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(maskColor != null ? maskColor : this.defaultMaskColor);
      paint.setStyle(Paint.Style.FILL);
      this.maskPaint = paint;
   }

   public final void setPadding(float padding) {
      this.padding = padding;
   }
}
