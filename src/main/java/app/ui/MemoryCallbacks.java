/*
 * Memory callbacks tied to a ReportContext: onLowMemory calls resume on its playback controller if
 * one is set, while configuration and trim-memory events are ignored.
 */
package app.ui;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class MemoryCallbacks implements ComponentCallbacks2 {
   public final ReportContext reportContext;

   public MemoryCallbacks(ReportContext reportContext) {
      this.reportContext = reportContext;
   }

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
   }

   @Override
   public final void onLowMemory() {
      PlaybackController3 controller = this.reportContext.playbackController;
      // The controller is read from the report context at callback time.
      if (controller != null) {
         controller.resume();
      }
   }

   @Override
   public final void onTrimMemory(int level) {
   }
}
