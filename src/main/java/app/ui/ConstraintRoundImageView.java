/*
 * Measures a RoundImageView as a square whose side comes from the width spec, or from the height
 * spec when constraintWidth is true. Construction passes the view to ViewHelper.setup and gives it
 * MATCH_PARENT layout params on both axes. Drawing failures go to BitmapCrashChecker.doCheck
 * before being rethrown, and detaching hands the view to ViewCleaner.clean.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class ConstraintRoundImageView extends RoundImageView {
   public boolean constraintWidth;

   public ConstraintRoundImageView(Context context, AttributeSet attrs) {
      // Flag 4 leaves bit 2 clear, so the four-argument constructor keeps attrs and forwards a
      // defStyle of 0.
      this(context, attrs, 4, 0);
   }

   public ConstraintRoundImageView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      // -1 is MATCH_PARENT for both width and height.
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
      ViewHelper.setup(this);
      setLayoutParams(layoutParams);
   }

   public ConstraintRoundImageView(Context context, AttributeSet attrs, int defStyle, int i2) {
      this(context, (defStyle & 2) != 0 ? null : attrs, 0);
   }

   @Override
   public final void onMeasure(int i, int i2) {
      super.onMeasure(i, i2);
      int size;
      // With a width spec of 300 and a height spec of 200, false gives 300×300 and true gives
      // 200×200.
      if (constraintWidth) {
         size = View.MeasureSpec.getSize(i2);
      } else {
         size = View.MeasureSpec.getSize(i);
      }
      setMeasuredDimension(size, size);
   }

   public final boolean getConstraintWidth() {
      return constraintWidth;
   }

   public final void setConstraintWidth(boolean z) {
      // Takes effect on the next measure; no layout is requested here.
      this.constraintWidth = z;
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
