/*
 * Takes a loaded lottie composition, stores it on the TimerPendantView as its composition and, if
 * a callback was given, signals success.
 */
package app.ui;

/**
 * Assigns the result to the pendant and notifies success via callback.
 */
public final class CompositionAssignListener<T> implements ResultCallback61 {
   public final TimerPendantView pendant;
   public final SuccessFailCallback callback;

   public CompositionAssignListener(final TimerPendantView pendant, final LottieLoadListener6 callback) {
      this.pendant = pendant;
      this.callback = callback;
   }

   @Override
   public void onResult(final Object o) {
      // The cast is unchecked, so any other result type throws ClassCastException.
      LottieComposition2 result = (LottieComposition2) o;
      // The composition is only stored here; no view is updated.
      this.pendant.composition = result;
      SuccessFailCallback cb = this.callback;
      if (cb != null) {
         cb.onSuccess();
      }
   }
}
