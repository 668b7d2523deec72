/*
 * Animator listener that runs one optional callback when the animation starts and another when it
 * ends; a null callback is skipped, and cancel and repeat events do nothing.
 */
package app.ui;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalCallbackListener implements Animator.AnimatorListener {
   public final Function0<Unit> onStartCallback;
   public final Function0<Unit> onEndCallback;

   public OptionalCallbackListener(PivotScaleAction onStartCallback, Function0 onEndCallback) {
      this.onStartCallback = (Function0)onStartCallback;
      this.onEndCallback = onEndCallback;
   }

   @Override
   public final void onAnimationCancel(Animator animation) {
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      Function0<Unit> callback = this.onEndCallback;
      if (callback != null) {
         callback.invoke();
      }
   }

   @Override
   public final void onAnimationRepeat(Animator animation) {
   }

   @Override
   public final void onAnimationStart(Animator animation) {
      Function0<Unit> callback = this.onStartCallback;
      if (callback != null) {
         callback.invoke();
      }
   }
}
