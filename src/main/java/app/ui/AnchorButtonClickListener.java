/*
 * Click handler for a button inside a template panel. It flags that button as clicked in the
 * panel's template data, ends the panel's timing entry for the given key and tells the exposure
 * listener about the interaction. It then reports negative feedback and queues a click report on
 * the upload executor.
 */
package app.ui;

import runnables.ClickReportRunnable;

import android.view.View;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

public final class AnchorButtonClickListener implements View.OnClickListener {
   public final PanelController3 panel;
   public final String buttonId;
   public final String timingKey;

   public AnchorButtonClickListener(PanelController3 panel, String buttonId, String timingKey) {
      this.panel = panel;
      this.buttonId = buttonId;
      this.timingKey = timingKey;
   }

   @Override
   public final void onClick(View view) {
      FcpTemplateComponent component = this.panel;
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("buttons.");
      builder.append(this.buttonId);
      builder.append(".is_clicked");
      // For buttonId "close", the key is "buttons.close.is_clicked".
      String key = StringBuilderUtils.buildString(builder);
      Boolean clicked = Boolean.TRUE;
      // Marks the button as clicked in the template data and re-parses it.
      List changes = Collections.singletonList(new Pair<>(key, clicked));
      FcpTemplateModel updatedModel = TemplatePropUpdater.updateProps(component.model, changes);
      // updateProps may return null, and in that case nothing is re-parsed.
      if (updatedModel != null) {
         updatedModel.parse();
      }

      FcpTimingManager timingManager = this.panel.timingManager;
      if (timingManager != null) {
         timingManager.dispatchEnd(this.timingKey);
      }

      component = this.panel;
      FcpComponentBuilder callbacks = component.callbacks;
      if (callbacks != null) {
         ExposureListener listener = callbacks.listener;
         if (listener != null) {
            listener.onInteract();
         }
      }

      // ClickReportRunnable runs on the upload executor after the model, timing and listener steps
      // above; this listener passes 60, where AnchorClickListener passes 57.
      component.reportNegativeFeedback();
      EventTracker43.getUploadExecutor().submit(new ClickReportRunnable(component, view, 60));
   }
}
