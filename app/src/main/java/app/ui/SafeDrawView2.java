/*
 * Adds to DraweeImageView a check of drawing failures and a cleanup on detach. A RuntimeException
 * from onDraw is passed to BitmapCrashChecker.doCheck and then rethrown unchanged, and detaching
 * hands the view to ViewCleaner.clean.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class SafeDrawView2 extends DraweeImageView {

   public SafeDrawView2(Context context) {
      super(context);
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
