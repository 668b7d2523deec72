/*
 * On back press, hides the host's sticker panel, then passes this listener to the navigation
 * scene's LLLLLLZZ and returns false.
 */
package app.ui;

import com.bytedance.scene.navigation.NavigationScene;

public final class GreenScreenBackListener implements BackPressHandler11 {
   public final AigcStickerRecordComponent host;
   public final NavigationScene scene;
   public GreenScreenBackListener(AigcStickerRecordComponent host, NavigationScene scene) {
      this.host = host;
      this.scene = scene;
   }

   @Override
   public final boolean onBackPressed() {
      this.host.getStickerApiComponent().hideStickerPanel();
      this.scene.LLLLLLZZ(this);
      return false;
   }
}
