/*
 * Clips the image to a rounded rectangle with a separate radius for each corner, shrunk on every
 * side by insets. The shape can first be filled with an optional custom paint and then with a fill
 * paint. Radii and the fill color come from XML attributes, defaulting to the m5 dimension and
 * transparent. The path is rebuilt on every draw from the current size, so nothing has to be
 * invalidated when the size changes. When fitCircle is true, draw overwrites all four radii before
 * tracing.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.tiktok.lite.R;

public class RoundImageView extends SmartImageView {
   public final Path clipPath = new Path();
   /**
    * Fills the shape rather than stroking it. It is transparent unless roundPathColor is set, and
    * while transparent, drawing it has no visible effect.
    */
   public final Paint borderPaint = new Paint();
   public float topLeftRadius = 0f;
   public float topRightRadius = 0f;
   public float bottomLeftRadius = 0f;
   public float bottomRightRadius = 0f;
   /**
    * Pulls the shape in from every edge by this many pixels; set through setInsets.
    */
   public float insets;
   public Paint customBGPaint;
   /**
    * When true, each draw replaces all radii with half the larger side minus insets.
    */
   public boolean fitCircle;

   public RoundImageView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      borderPaint.setStyle(Paint.Style.FILL);
      borderPaint.setAntiAlias(true);
      borderPaint.setColor(Color.TRANSPARENT);
      // Without attrs, all radii stay 0, giving square corners.
      if (attrs != null) {
         TypedArray typedArray = null;
         try {
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            bottomLeftRadius = typedArray.getDimension(R.styleable.RoundImageView_bottomLeftRadius, getResources().getDimension(R.dimen.m5));
            topLeftRadius = typedArray.getDimension(R.styleable.RoundImageView_topLeftRadius, getResources().getDimension(R.dimen.m5));
            bottomRightRadius = typedArray.getDimension(R.styleable.RoundImageView_bottomRightRadius, getResources().getDimension(R.dimen.m5));
            topRightRadius = typedArray.getDimension(R.styleable.RoundImageView_topRightRadius, getResources().getDimension(R.dimen.m5));
            borderPaint.setColor(typedArray.getColor(R.styleable.RoundImageView_roundPathColor, Color.TRANSPARENT));
         } catch (Exception e) {
         } finally {
            if (typedArray != null) {
               typedArray.recycle();
            }
         }
      }
   }

   @Override
   public final void draw(Canvas canvas) {
      clipPath.reset();
      float f = insets;
      Path clip = clipPath;
      clip.reset();
      if (fitCircle) {
         // A square of 80×80 with insets 0 gives radius 40, a full circle. A 100×60 view with
         // insets 4 gives radius 46.
         setRadius((Math.max(getWidth(), getHeight()) / 2.0F) - f);
      }
      // The path is traced clockwise from the start of the top-right arc. Each arcTo uses a square
      // of twice the corner radius, tucked into its corner. With forceMoveTo false, a straight
      // line joins the previous point to the arc's start. For 100×100 with radius 10 and no
      // insets, the path starts at 90,0 and the first oval spans 80,0 to 100,20.
      clip.moveTo(getWidth() - topRightRadius - f, f);
      // Angles 270 to 360 run from the top edge to the right edge; the later arcs continue 0 to
      // 90, 90 to 180 and 180 to 270.
      clip.arcTo(getWidth() - topRightRadius * 2 - f,
            f,
            getWidth() - f,
            topRightRadius * 2 + f,
            270f, 90f, false);
      clip.lineTo(getWidth() - f, getHeight() - bottomRightRadius - f);
      clip.arcTo(getWidth() - bottomRightRadius * 2 - f,
            getHeight() - bottomRightRadius * 2 - f,
            getWidth() - f,
            getHeight() - f,
            0F, 90F, false);
      clip.lineTo(bottomLeftRadius + f, getHeight() - f);
      clip.arcTo(f,
            getHeight() - bottomLeftRadius * 2 - f,
            f + bottomLeftRadius * 2,
            getHeight() - f,
            90f, 90f, false);
      clip.lineTo(f, topLeftRadius + f);
      clip.arcTo(f,
            f,
            topLeftRadius * 2 + f,
            topLeftRadius * 2 + f,
            180f, 90f, false);
      clip.close();
      // The clip is applied before both fills and before super.draw, so background, fills and
      // image all stay inside the shape.
      canvas.clipPath(clipPath);
      if (customBGPaint != null) {
         // The custom paint goes underneath, and borderPaint is drawn over it.
         canvas.drawPath(clipPath, customBGPaint);
      }
      canvas.drawPath(clipPath, borderPaint);
      super.draw(canvas);
   }

   /**
    * Takes effect on the next draw; it does not request one.
    */
   public final void setRadius(float radius) {
      topLeftRadius = radius;
      topRightRadius = radius;
      bottomLeftRadius = radius;
      bottomRightRadius = radius;
   }

   @Override
   public void onDraw(Canvas canvas) {
      try {
         super.onDraw(canvas);
      } catch(RuntimeException e) {
         BitmapCrashChecker.doCheck(e, this);
         throw e;
      }
   }

   public final Paint getCustomBGPaint() {
      return this.customBGPaint;
   }

   /**
    * Takes effect on the next draw; unlike setInsets, it does not invalidate.
    */
   public final void setCustomBGPaint(Paint paint) {
      this.customBGPaint = paint;
   }

   public final void setInsets(float insets) {
      this.insets = insets;
      invalidate();
   }
}
