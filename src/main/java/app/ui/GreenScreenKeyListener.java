/*
 * Key listener that claims key events while a SceneComposeFragment is present in the host
 * fragment's navigation scene. On the back key it resets the host and then launches the AIGC
 * refresh.
 */
package app.ui;

import android.view.KeyEvent;

import com.bytedance.scene.navigation.NavigationScene;

public final class GreenScreenKeyListener implements KeyEventListener {
   public final AigcStickerRecordComponent host;

   public GreenScreenKeyListener(AigcStickerRecordComponent host) {
      this.host = host;
   }

   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event) {

      NavigationScene scene = NavigationUtils2.getNavigationScene(this.host.fragment);

      // Without a navigation scene the event is not claimed.
      if (scene == null) {
         return false;
      } else if (SceneNavigationHelper.hasScene(scene, SceneComposeFragment.class)) {
         if (keyCode == 4) { // KEYCODE_BACK
            this.host.reset();
            this.host.launchAigcRefresh();
         }

         // Every key is claimed while that scene is present, including non-back keys, which
         // otherwise have no effect.
         return true;
      } else {
         return false;
      }
   }
}
