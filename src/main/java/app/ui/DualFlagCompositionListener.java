package app.ui;

/**
 * Stores the result on the pendant and sets it on the view, marks it as loaded,
 * and notifies success once the other load has finished as well.
 */
public final class DualFlagCompositionListener<T> implements ResultCallback61 {
   /**
    * This listener calls onSuccess only if secondLoaded is already true when its result arrives.
    * If it arrives first, the other holder's owner must fire the callback.
    */
   public final TimerPendantView pendant;
   public final PausableAnimationViewAlt compositionView;
   public final BooleanHolder firstLoaded;
   public final BooleanHolder secondLoaded;
   public final SuccessFailCallback callback;

   public DualFlagCompositionListener(final TimerPendantView pendant, final PausableAnimationViewAlt compositionView, final BooleanHolder firstLoaded, final BooleanHolder secondLoaded, final SuccessFailCallback callback) {
      this.pendant = pendant;
      this.compositionView = compositionView;
      this.firstLoaded = firstLoaded;
      this.secondLoaded = secondLoaded;
      this.callback = callback;
   }

   @Override
   public void onResult(final Object o) {
      LottieComposition2 result = (LottieComposition2) o;
      // The composition is stored as the fallback and set on the view before the flags are
      // touched.
      this.pendant.fallbackComposition = result;
      this.compositionView.setComposition(result);
      // firstLoaded is set before secondLoaded is read, so a later counterpart checking
      // firstLoaded sees this load as done.
      this.firstLoaded.element = true;
      if (this.secondLoaded.element) {
         SuccessFailCallback cb = this.callback;
         if (cb != null) {
            cb.onSuccess();
         }
      }
   }
}
