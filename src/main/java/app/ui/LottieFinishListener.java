/*
 * A finish callback for animation loads whose kind picks the reaction. Kind 0 turns off a view's
 * static image whatever the result. Kind 1 logs a failed repeat load and passes false to a
 * function. Kind 2 passes null to a function on failure. Successful loads under kinds 1 and 2 do
 * nothing.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public class LottieFinishListener implements FinishCallback6 {
   public final int kind;
   public Object target;

   public LottieFinishListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public static final void hideStaticImage(LottieFinishListener listener, boolean success) {
      ((GearAnimatedView) listener.target).setShowStaticImage(false);
   }

   public static final void logRepeatLoadFailure(LottieFinishListener listener, boolean success) {
      if (!success) {
         Logger20.info("LetsDanceBackgroundEffectManager", "loadLetsDanceAnimationRes, load repeat lottie fail");
         ((Function1) listener.target).invoke(Boolean.FALSE);
      }
   }

   public static final void notifyNullResult(LottieFinishListener listener, boolean success) {
      if (!success) {
         ((Function1) listener.target).invoke(null);
      }
   }

   @Override
   public final void onFinish(boolean success) {
      switch (this.kind) {
         case 0:
            hideStaticImage(this, success);
            return;
         case 1:
            logRepeatLoadFailure(this, success);
            return;
         case 2:
            notifyNullResult(this, success);
            return;
         default:
            return;
      }
   }
}
