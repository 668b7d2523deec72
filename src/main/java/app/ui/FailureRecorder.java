/*
 * Kit node that hands its card to the frame callback when a load error arrives; paired with
 * CardRemover, this drops the failed card from the card map.
 */
package app.ui;

public final class FailureRecorder extends KitNodeBase {
   public final LynxCard card;
   public final MixSearchFrameCallback callback;

   public FailureRecorder(MixSearchFrameCallback callback, LynxCard card) {
      super(0);
      this.callback = callback;
      this.card = card;
   }

   @Override
   public final void onLoadErrorInfo(KitView kitView, String url, LoadError error) {
      MixSearchFrameCallback callback = this.callback;
      // With a null callback, a load error is a no-op.
      if (callback != null) {
         callback.onFrame(this.card);
      }
   }
}
