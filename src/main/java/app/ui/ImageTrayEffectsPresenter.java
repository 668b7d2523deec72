/*
 * Media source for an effects image tray that loads the first page of media of a fixed type
 * through the shared MediaManager, reports tray events, and releases the manager on detach.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class ImageTrayEffectsPresenter implements PickerLauncher {
   public final int mediaType;

   @Override
   public final void onAttach() {
   }

   @Override
   public final void onDetach() {
      // Releases the shared manager only when one exists, so detaching with no manager is a no-op.
      MediaManager manager = MediaManager.instance;
      if (manager != null) {
         manager.release();
      }

   }

   @Override
   public final void reportEvent(Map params) {
      // Events are sent only while the green-screen picker gate is on; otherwise the params are
      // dropped.
      if (GreenScreenPickerGate.isGreenScreenPickerEnabled()) {
         EventParams3 eventParams = new EventParams3();
         eventParams.putAllMap(params);
         EventLogger13.trackEventAll("tool_performance_effects_image_tray", eventParams.params);
      }
   }

   @Override
   public final void loadMedia(int pageSize, Function2 callback) {
      // Always asks for page index 0 with the live-photo flag set, and adapts the callback through
      // FunctionMediaLoadListener.
      MediaManager.instance.loadMedia(this.mediaType, pageSize, 0, true, new FunctionMediaLoadListener(callback));
   }

   public ImageTrayEffectsPresenter(int mediaType) {
      this.mediaType = mediaType;
   }
}
