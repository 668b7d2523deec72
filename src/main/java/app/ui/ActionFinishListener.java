/*
 * A finish callback whose kind picks the reaction in onFinish. Kind 0 calls a one-argument
 * function with null on failure and then logs the outcome through a path controller. Kind 1 stores
 * the flag as a view's shouldPlay, then passes it to an optional emitter and completes that
 * emitter. Other kinds do nothing.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public class ActionFinishListener implements FinishCallback6 {
   public final int kind;
   public Object callback;
   public Object emitter;

   public ActionFinishListener(Object callback, Object emitter, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.emitter = emitter;
   }

   public static final void onFinishLogged(ActionFinishListener listener, boolean success) {
      if (!success) {
         ((Function1) listener.callback).invoke(null);
      }

      ((FlyingPathController) listener.emitter).log(StringBuilderCache.build(StringBuilderCache.obtain().append("onFinish success:").append(success)));
   }

   public static final void onFinishUpdatePlayState(ActionFinishListener listener, boolean success) {
      ((MultiGuestApplyLottieView) listener.callback).shouldPlay = success;
      ResultObserver observer = (ResultEmitter) listener.emitter;
      if (observer != null) {
         observer.onNext(success);
      }

      // The emitter field is read again before completing, and a null emitter skips both onNext
      // and onComplete.
      observer = (ResultEmitter) listener.emitter;
      if (observer != null) {
         observer.onComplete();
      }
   }

   @Override
   public final void onFinish(boolean success) {
      switch (this.kind) {
         case 0:
            onFinishLogged(this, success);
            return;
         case 1:
            onFinishUpdatePlayState(this, success);
            return;
         default:
            return;
      }
   }
}
