/*
 * Takes a loaded lottie composition, sets it on the given view and signals success to the optional
 * callback. It stores nothing on a pendant and sets no load flag.
 */
package app.ui;

/**
 * Sets the result on a lottie view and notifies success via callback.
 */
public final class CompositionSetNoFlagListener<T> implements ResultCallback61 {
   public final PausableAnimationViewAlt lottieView;
   public final SuccessFailCallback callback;

   public CompositionSetNoFlagListener(final PausableAnimationViewAlt lottieView, final LottieLoadListener6 callback) {
      this.lottieView = lottieView;
      this.callback = callback;
   }

   @Override
   public void onResult(final Object o) {
      LottieComposition2 result = (LottieComposition2) o;
      // The cast above is unchecked, so a result of another type fails before the view changes.
      this.lottieView.setComposition(result);
      SuccessFailCallback cb = this.callback;
      if (cb != null) {
         cb.onSuccess();
      }
   }
}
