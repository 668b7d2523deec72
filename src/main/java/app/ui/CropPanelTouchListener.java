/*
 * Forwards crop-mode touches to the scene's onEvent callback, but only while the scene's
 * CropPanelStates allows touch events.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.crop.croppanel.CropPanelScene;

public final class CropPanelTouchListener implements CropModeChangeListener {
   public final CropPanelScene scene;

   public CropPanelTouchListener(CropPanelScene scene) {
      this.scene = scene;
   }

   @Override
   public boolean onCropModeTouch(CropMode cropMode, boolean apply) {
      // Returns false without forwarding when touch is off; true means the touch was passed on.
      if (!((CropPanelStates)scene.getStateHolder().state).enableTouchEvent) {
         return false;
      } else {
         ((CropPanelEvent)scene.getCallbacks()).onEvent.invoke(cropMode, apply);
         return true;
      }
   }
}
