/*
 * Reacts to record control events by updating the host scene. It toggles the record control, posts
 * visibility events, removes a loading panel, switches tabs and runs a countdown. onReset, onStart
 * and onCountdown return early when the host's activity is null. The other handlers act without
 * that check.
 */
package app.ui;

import com.bytedance.scene.Scene;
import com.bytedance.scene.navigation.NavigationScene;

final public class RecordControlCallbacks implements RecordControlListener {
   public final ComponentApiM host;

   @Override
   public void onReset() {
      ComponentApiM recordScene = this.host;
      if (recordScene.sceneHost.mActivity == null) return;

      recordScene.getRecordControlApi().setEnabled(false);
      // Posts a visibility event whose first flag is true, the same value onEnabledChanged sends
      // when isDown is false.
      recordScene.visibilityEvents.post(new VisibilityEvent(true, false, false));
      Scene loadingPanelScene = recordScene.scene;
      // The loading panel is removed only when both the scene and its enclosing navigation scene
      // are found. Otherwise reset leaves the panel in place.
      if (loadingPanelScene != null) {
         NavigationScene loadingPanelNavigation = NavigationUtils2.findNavigationScene(recordScene.sceneHost);
         if (loadingPanelNavigation != null) {
            loadingPanelNavigation.remove(loadingPanelScene);
         }
      }
   }

   @Override
   public void onEnabledChanged(boolean isDown) {
      // Inverts the flag, so isDown true posts a visibility event whose first value is false.
      host.visibilityEvents.post(new VisibilityEvent(!isDown, false, false));
   }

   @Override
   public void close() {
      host.setVisible(false);
   }

   @Override
   public void onIndexChanged(int index) {
      host.setTabIndex(index,true);
   }

   @Override
   public void onStart() {
      ComponentApiM recordScene = this.host;
      if (recordScene.sceneHost.mActivity == null) return;

      // Hides the countdown display and re-enables the record control that onCountdown disabled.
      recordScene.progressView.setCountdownVisible(false);
      recordScene.getRecordControlApi().setEnabled(true);
   }

   @Override
   public void onCountdown(long countdownMs) {
      ComponentApiM recordScene = this.host;
      if (recordScene.sceneHost.mActivity == null) return;

      recordScene.getRecordControlApi().startCountdown(
        new CountdownConfig5(
          CountdownMode.COUNT_DOWN, recordScene.cameraState, 0L, 12
        )
      );
      // The time speed view is optional in the container. When it resolves, it is put into
      // countdown mode with speed mode 1, its button is enabled and its panel is shown.
      Object optional = recordScene.getDiContainer().resolve(null, TimeSpeedView.class);
      TimeSpeedView timeSpeedApi = (TimeSpeedView) optional;
      if (timeSpeedApi != null) {
         timeSpeedApi.setCountdownActive(true);
         timeSpeedApi.setSpeedMode(1);
         timeSpeedApi.setSpeedButtonEnabled(true);
         timeSpeedApi.showSpeedPanel();
      }

      // The record control is disabled after the countdown starts and is then given the countdown
      // length, in milliseconds, as its duration.
      recordScene.getRecordControlApi().setEnabled(false);
      recordScene.getRecordControlApi().setDuration(countdownMs);
   }

   public RecordControlCallbacks(ComponentApiM host) {
      this.host = host;
   }
}
