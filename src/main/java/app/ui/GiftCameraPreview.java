/*
 * Routes the live player's output onto a caller-supplied SurfaceTexture as an extra surface.
 * setSize stores the wanted buffer size in volatile fields; setSurfaceTexture looks up the player,
 * logs sizes, sizes the texture buffer, wraps it in a Surface and attaches that to the player;
 * release detaches that Surface and drops it. play and pause do nothing, and every camera is
 * reported supported.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class GiftCameraPreview implements SlideSizeListener {
   public WidgetHostProvider playerProvider;
   public volatile PlayerController3 player;
   public Surface surface;
   public volatile int width;
   public volatile int height;

   @Override
   public final void setSurfaceTexture(SurfaceTexture surfaceTexture) {
      // Stays 0 x 0 when there is no player and is used only in the log line.
      int[] videoSize = new int[]{0, 0};
      WidgetHostProvider provider = this.playerProvider;
      // The player is looked up afresh on every call and cached for release; a missing provider
      // sets it to null.
      this.player = provider != null ? provider.getWidgetHost() : null;
      PlayerController3 player = this.player;
      if (player != null) {
         player.getVideoSize(videoSize);
      }

      // Copied once so the logged and applied sizes agree even if setSize runs on another thread
      // meanwhile.
      int bufferWidth = this.width;
      int bufferHeight = this.height;
      Logger20.log(
         "GiftCustomerCamera",
         StringBuilderUtils.build(
            StringBuilderUtils.newStringBuilder()
               .append(this.player)
               .append(" setup preview texture size: livePlayerSize: ")
               .append(videoSize[0])
               .append(" X ")
               .append(videoSize[1])
         )
      );
      Logger20.log(
         "GiftCustomerCamera",
         StringBuilderUtils.build(
            StringBuilderUtils.newStringBuilder()
               .append("set buffer size ")
               .append(bufferWidth > 0 ? bufferWidth : 2300)
               .append(" x ")
               .append(bufferHeight > 0 ? bufferHeight : 2300)
         )
      );
      if (surfaceTexture != null) {
         // fall back to 2300 when no size has been set
         int textureWidth;
         // For example, setSize(1080, 0) gives a 1080 x 2300 buffer; negative values also fall
         // back.
         if (bufferWidth > 0) {
            textureWidth = bufferWidth;
         } else {
            textureWidth = 2300;
         }

         int textureHeight;
         if (bufferHeight > 0) {
            textureHeight = bufferHeight;
         } else {
            textureHeight = 2300;
         }

         surfaceTexture.setDefaultBufferSize(textureWidth, textureHeight);
      }

      // The Surface is kept in a field so release can detach the same object from the player.
      this.surface = new Surface(surfaceTexture);
      PlayerController3 currentPlayer = this.player;
      if (currentPlayer != null) {
         currentPlayer.setExtraSurface(this.surface);
      }
   }

   @Override
   public final void pause() {
   }

   @Override
   public final void release() {
      // Detaches from the player cached by the last setSurfaceTexture call.
      PlayerController3 currentPlayer = this.player;
      if (currentPlayer != null) {
         currentPlayer.resetExtraSurface(this.surface);
      }

      this.surface = null;
   }

   @Override
   public final void play() {
   }

   @Override
   public final void setSize(int width, int height) {
      this.width = width;
      this.height = height;
   }

   @Override
   public final boolean isSupported(CameraInfo cameraInfo) {
      return true;
   }

   @Override
   public final int getWidth() {
      return this.width;
   }

   @Override
   public final int getHeight() {
      return this.height;
   }
}
