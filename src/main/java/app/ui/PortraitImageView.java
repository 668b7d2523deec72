/*
 * Ignores the parent's size limits and sizes itself from the screen width. The width is half of
 * the screen width minus 40dp, and the height is four thirds of that width, a 3:4 portrait box.
 * Drawing failures go to BitmapCrashChecker.doCheck before being rethrown, and detaching hands the
 * view to ViewCleaner.clean.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class PortraitImageView extends SmartImageView {

   // Not meant to be used; always fails.
   public PortraitImageView() {
      super(null);
      throw null;
   }

   public PortraitImageView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
   }

   @Override
   public final void onMeasure(int i, int i2) {
      super.onMeasure(i, i2);
      // With a screen width of 1080 and the 40dp value converting to 120px, the width is (1080 -
      // 120) / 2 = 480.
      int screenWidth = (int) ((DensityUtils.getScreenWidth(getContext()) - DimensionUtils2.toPx(DpConverter2.dp(40))) / 2f);
      // 1073741824 is MeasureSpec.EXACTLY (1 << 30). Continuing the example, the height is 480 × 4
      // / 3 = 640.
      setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(screenWidth, 1073741824), View.MeasureSpec.makeMeasureSpec((int) ((screenWidth * 4f) / 3), 1073741824));
   }

   @Override
   public final void onDraw(Canvas canvas) {
      try {
         super.onDraw(canvas);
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
