/*
 * Removes the hardware layer from one view through HwLayerHelper, wrapped in TraceLogger markers.
 * It swallows throwables that ExceptionFilter marks as handled and rethrows the others.
 */
package app.ui;

import android.view.View;

public final class HwLayerRemovalRunnable implements Runnable {
   public final View view;

   public HwLayerRemovalRunnable(View view) {
      this.view = view;
   }

   @Override
   public final void run() {
      TraceLogger.begin("FeedHWLayerHelper$UnHWLayerRunnable@2091.run");
      try {
         HwLayerHelper.removeHwLayer(this.view);
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }
      TraceLogger.end("FeedHWLayerHelper$UnHWLayerRunnable@2091.run");
   }
}
