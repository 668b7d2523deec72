/*
 * Receives a loaded avatar bitmap, copies it to an immutable ARGB_8888 bitmap, and launches
 * LiveShareAvatarBitmapJob on an IO-dispatcher scope. The job gets that copy, the avatar view and
 * the sticker view. Exceptions during the copy or the launch are logged as warnings instead of
 * propagating, and a null bitmap is ignored.
 */
package app.ui;

import android.graphics.Bitmap;

public final class LiveShareAvatarCallback implements BitmapReadyCallback {
   public final LiveShareStickerView2 this$0;
   public final AvatarView6 this$1;

   public LiveShareAvatarCallback(AvatarView6 avatarView, LiveShareStickerView2 stickerView) {
      this.this$1 = avatarView;
      this.this$0 = stickerView;
   }

   @Override
   public final void onBitmapReady(Bitmap bitmap) {
      Logger26.info("LiveShareSticker", "load avatar success");
      if (bitmap != null) {
         try {
            // The copy gives the job a bitmap separate from the caller's. If the copy or the
            // avatar view is null, nothing is launched and nothing is logged.
            Bitmap copy = bitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, false);
            if (copy != null && this.this$1 != null) {
               AppDispatcher mainDispatcher = CoroutineDispatchers.mainDispatcher;
               AppCoroutineScope scope = CoroutineScopeFactory2.createScope(IoDispatcher.INSTANCE);
               LiveShareStickerView2 stickerView = this.this$0;
               AvatarView6 avatarView = this.this$1;
               LiveShareAvatarBitmapJob job = new LiveShareAvatarBitmapJob(copy, avatarView, stickerView, null);
               CoroutineLauncher6.launch(scope, null, null, job, 3);
            }
         } catch (Exception e) {
            StringBuilder message = StringBuilderUtils.newBuilder();
            message.append("load avatar failed ");
            message.append(e);
            Logger26.warn("LiveShareSticker", StringBuilderUtils.build(message));
         }

      }
   }
}
