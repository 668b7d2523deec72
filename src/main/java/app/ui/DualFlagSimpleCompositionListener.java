/*
 * One side of a two-load handshake that uses two shared flag holders. This listener sets its
 * composition on the view, marks firstLoaded and calls success only if secondLoaded is already
 * set. If the other load is still pending, nothing fires here.
 */
package app.ui;

/**
 * Sets composition on a view, marks firstLoaded, and checks both flags to invoke callback.
 */
public final class DualFlagSimpleCompositionListener<T> implements ResultCallback61 {
   public final PausableAnimationViewAlt lottieView;
   public final BooleanHolder firstLoaded;
   public final BooleanHolder secondLoaded;
   public final SuccessFailCallback callback;

   public DualFlagSimpleCompositionListener(final PausableAnimationViewAlt lottieView, final BooleanHolder firstLoaded, final BooleanHolder secondLoaded, final SuccessFailCallback callback) {
      this.lottieView = lottieView;
      this.firstLoaded = firstLoaded;
      this.secondLoaded = secondLoaded;
      this.callback = callback;
   }

   @Override
   public void onResult(final Object o) {
      LottieComposition2 result = (LottieComposition2) o;
      this.lottieView.setComposition(result);
      // Its own flag is set before the other is checked. Example: second done, first arrives, so
      // both are true and success fires. First arrives alone, so firstLoaded becomes true, nothing
      // fires, and the success call is left to whatever later sets secondLoaded.
      this.firstLoaded.element = true;
      if (this.secondLoaded.element) {
         SuccessFailCallback cb = this.callback;
         if (cb != null) {
            cb.onSuccess();
         }
      }
   }
}
