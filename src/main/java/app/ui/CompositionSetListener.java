/*
 * Takes a loaded lottie composition, keeps it on the pendant as fallbackComposition, shows it on
 * the given view and signals success to the optional callback.
 */
package app.ui;

/**
 * Assigns the result to the pendant and sets it on the lottie view, then notifies success.
 */
public final class CompositionSetListener<T> implements ResultCallback61 {
   public final TimerPendantView pendant;
   public final PausableAnimationViewAlt lottieView;
   public final SuccessFailCallback callback;

   public CompositionSetListener(final TimerPendantView pendant, final PausableAnimationViewAlt lottieView, final LottieLoadListener6 callback) {
      this.pendant = pendant;
      this.lottieView = lottieView;
      this.callback = callback;
   }

   @Override
   public void onResult(final Object o) {
      LottieComposition2 result = (LottieComposition2) o;
      // The pendant's reference is assigned before setComposition, so it holds the result even if
      // the view call throws.
      this.pendant.fallbackComposition = result;
      this.lottieView.setComposition(result);
      // Success is reported only after both the store and the view update.
      SuccessFailCallback cb = this.callback;
      if (cb != null) {
         cb.onSuccess();
      }
   }
}
