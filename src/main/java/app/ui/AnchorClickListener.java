/*
 * Click handler for an anchor, built on SafeClickListener. For a non-null view it ends the
 * component's timing entry, tells the exposure listener about the interaction, reports negative
 * feedback and queues a ClickReportRunnable on the upload executor.
 */
package app.ui;

import runnables.ClickReportRunnable;

import android.view.View;

public final class AnchorClickListener extends SafeClickListener {
   public final ExposureComponent exposureComponent;
   public final String timingKey;

   public AnchorClickListener(ExposureComponent exposureComponent, String timingKey) {
      this.exposureComponent = exposureComponent;
      this.timingKey = timingKey;
   }

   @Override
   public final void onSafeClick(View view) {
      // A null view skips every step, including the report.
      if (view != null) {
         FcpTimingManager timingManager = this.exposureComponent.timingManager;
         if (timingManager != null) {
            timingManager.dispatchEnd(this.timingKey);
         }

         FcpTemplateComponent component = this.exposureComponent;
         FcpComponentBuilder callbacks = component.callbacks;
         if (callbacks != null) {
            ExposureListener listener = callbacks.listener;
            if (listener != null) {
               listener.onInteract();
            }
         }

         component.reportNegativeFeedback();
         // Unlike AnchorButtonClickListener, this listener changes no template property before
         // reporting.
         EventTracker43.getUploadExecutor().submit(new ClickReportRunnable(component, view, 57));
      }

   }
}
