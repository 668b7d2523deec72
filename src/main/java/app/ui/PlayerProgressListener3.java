/*
 * Only type 0 updates count; any other type returns at once.
 */
package app.ui;

/**
 * Updates the progress view from player progress while seeking.
 */
public final class PlayerProgressListener3 implements PlayerCallback2 {

   public final NleCropComponent2 owner;

   public PlayerProgressListener3(NleCropComponent2 owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void onProgress(int type, long curProgress) {
      if (type != 0) return;
      if (owner.isSeeking) {
         // The cast binds before the division: curProgress is narrowed to int and then divided
         // with truncation, so 12345 gives 12.
         owner.progressView.setProgress((int) curProgress / 1000);
      }
   }
}
