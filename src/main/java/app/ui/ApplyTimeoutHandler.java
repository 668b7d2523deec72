/*
 * Holds the apply duration threshold read from settings, 2000 ms by default, and the timer that
 * enforces it. cancelTimeout stops the timer and drops it, and it can be called when no timer is
 * running.
 */
package app.ui;

import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer;

public final class ApplyTimeoutHandler {
   public final long thresholdMillis = SettingsManager2.getPrimaryProvider().getLong(31744, 2000L, "studio_ai_alive_apply_template_duration_threshold", true);
   public PthreadTimer timer;

   public final void cancelTimeout() {
      ToolsLog.log(AiAliveLogger.TAG, "MixEditingMaterialAiAliveComponent -> TimeoutHandler -> onSuccess");
      PthreadTimer current = this.timer;
      if (current != null) {
         current.cancel();
      }

      this.timer = null;
   }
}
