/*
 * Game monitoring tracker that records a message type, a duration or error fields, and reports
 * them under the event ttlive_client_anchor_game_monitor with biz type 1. Each report method ends
 * in reportIfEnabled, which returns without reporting unless the catch-beans metrics toggle is on.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchCatchBeansMetricsToggleSettings;

public final class GameMonitor extends CompetitionFinishTracker {
   public static final int MONITOR_VERSION = 0;
   public final String monitorName;

   public GameMonitor() {
      this.monitorName = "ttlive_client_anchor_game_monitor";
   }

   @Override
   public String getEventName() {
      return this.monitorName;
   }

   @Override
   public int getBizType() {
      return 1;
   }

   @Override
   public void reportIfEnabled(String extra) {
      if (!LiveMatchCatchBeansMetricsToggleSettings.INSTANCE.isEnable()) {
         return;
      }
      super.reportIfEnabled(extra);
   }

   public final void reportFeMessage(FeEventType type) {
      this.logField(type.getValue(), "message_type", true);
      this.reportIfEnabled("game_receive_fe_message");
   }

   public final void reportServerMessage(BeEventName type) {
      this.logField(type.getValue(), "message_type", true);
      this.reportIfEnabled("game_receive_server_message");
   }

   public final void reportSpawnCombo(int errorCode, long timeCost, String errMsg) {
      // The duration is boxed to Long, and the error code and message are added beside it before
      // the report goes out under game_process_combo_message.
      EventBuilder3.putField(this.eventBuilder, "process_duration", Long.valueOf(timeCost), true);
      this.logField(errorCode, "spawn_error_code", true);
      EventBuilder3.putField(this.eventBuilder, "spawn_error_reason", errMsg, true);
      this.reportIfEnabled("game_process_combo_message");
   }
}
