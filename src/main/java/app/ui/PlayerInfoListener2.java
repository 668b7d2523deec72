/*
 * Reacts to one player info code: on 4098 it pauses the owner and moves the progress view to the
 * owner's duration; other codes are ignored.
 */
package app.ui;

public final class PlayerInfoListener2 implements FrameEventListener {
   public final NleCropComponent2 owner;

   public PlayerInfoListener2(NleCropComponent2 owner) {
      this.owner = owner;
   }

   @Override
   public void onInfo(int info, int arg2, float arg3, String arg4) {
      if(4098 == info) {
         owner.pause();
         this.owner.progressView.setProgress((int)this.owner.getDuration3());
      }
   }
}
