/*
 * Builds on RoundImageView, keeping its per-corner clipping and drawing, but measures itself as a
 * square. Drawing failures go to BitmapCrashChecker.doCheck before being rethrown, and detaching
 * hands the view to ViewCleaner.clean.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class SquareRoundImageView extends RoundImageView {

   // Not meant to be used; always fails.
   public SquareRoundImageView() {
      super(null, null);
      throw null;
   }

   public SquareRoundImageView(Context context, AttributeSet attrs) {
      // Flag 4 leaves bit 2 clear, so attrs is kept; the superclass always receives defStyle 0.
      this(context, attrs, 4);
   }

   public SquareRoundImageView(Context context, AttributeSet attrs, int defStyle) {
      super(context, (defStyle & 2) != 0 ? null : attrs, (defStyle & 4) != 0 ? 0 : 0);
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // The superclass result is overwritten with the height spec's size on both sides, whatever
      // the width spec says. A height spec of 120px gives a 120×120 view.
      setMeasuredDimension(View.MeasureSpec.getSize(heightMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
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
