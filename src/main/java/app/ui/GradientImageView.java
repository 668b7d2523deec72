/*
 * Draws the image and then a vertical linear gradient strip along the bottom edge, from the start
 * color at the top of the strip to the end color at the view's bottom. The colors and strip height
 * are read from the LinearGradientDraweeView attributes. Because the height defaults to 0, no
 * strip is drawn unless lg_height is set. Drawing failures go to BitmapCrashChecker.doCheck before
 * being rethrown.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.app.R$styleable;

public class GradientImageView extends SmartImageView {
   public final int gradientHeight;
   public final int startColor;
   public final int endColor;
   public final Paint gradientPaint = new Paint();
   public LinearGradient gradient;

   public GradientImageView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public GradientImageView(Context context, AttributeSet attrs, int defStyle) {
      // The defStyle argument is not forwarded; the superclass always receives 0.
      super(context, attrs, 0);
      TypedArray array = context.obtainStyledAttributes(attrs, R$styleable.LinearGradientDraweeView);
      startColor = array.getColor(R$styleable.LinearGradientDraweeView_start_color, 0);
      endColor = array.getColor(R$styleable.LinearGradientDraweeView_end_color, 0);
      gradientHeight = array.getDimensionPixelSize(R$styleable.LinearGradientDraweeView_lg_height, 0);
      array.recycle();
   }

   public final void drawGradient(Canvas canvas) {
      // The image is drawn first, so the strip overlays its lower part.
      super.onDraw(canvas);
      if (gradientHeight <= 0) {
         return;
      }
      // A view height of 300 with gradientHeight 80 places the strip from y 220 to 300. A
      // gradientHeight above the view height makes this negative, so the strip starts above the
      // top edge.
      int StartY = (this.getHeight() - gradientHeight);
      if (gradient == null) {
         // The shader is built once and reused, with coordinates taken from the height at the
         // first draw that reaches here. CLAMP repeats the end colors beyond the gradient line.
         gradient = new LinearGradient(0, StartY, 0, getHeight(), new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
         gradientPaint.setShader(gradient);
      }

      canvas.drawRect(0, StartY, getWidth(), getHeight(), gradientPaint);
   }
   @Override
   public final void onDraw(Canvas canvas) {
      try {
         drawGradient(canvas);
      } catch(RuntimeException e) {
         BitmapCrashChecker.doCheck(e, this);
         throw e;
      }
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      ViewCleaner.clean(this);
   }
}
