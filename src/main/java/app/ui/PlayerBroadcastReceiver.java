/*
 * Broadcast receiver tied to one PlayerController. A broadcast can first be recorded through
 * ActionLogger, depending on monitoring flags and an action exclusion list. A connectivity change
 * is forwarded to NetworkChangeHandler. A USER_PRESENT broadcast resumes the controller's pending
 * Aweme when the controller has flagged that a resume call is needed.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ss.android.ugc.aweme.feed.controller.PlayerController;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class PlayerBroadcastReceiver extends BroadcastReceiver {
   /**
    * Controller whose resume state is read, and whose resolvePlayKey is called, when the user
    * becomes present.
    */
   public final PlayerController controller;

   @Override
   public final void onReceive(Context context, Intent intent) {

      // Records only when logging is not disabled, the intent exists, its action is not in the
      // excluded list and the onBroadcastReceiverReceive switch is on.
      if (!ReceiverMonitorConfig.isLoggingDisabled && intent != null) {
         List<String> excludedActions = BroadcastWhitelist.excludedActions;
         String action = intent.getAction();
         if (!excludedActions.contains(action) && BroadcastWhitelist.isEnabled("onBroadcastReceiverReceive")) {
            ActionLogger.record();
         }
      }

      if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
         NetworkChangeHandler.onNetworkChanged();
         if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
            Aweme awemeToResume = this.controller.mAwemeToResume;
            if (awemeToResume != null && this.controller.isNeedCallResumePlay) {
               this.controller.resolvePlayKey(0, awemeToResume);
            }
            return;
         }
      } else if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
          PlayerController playerController = this.controller;

          Aweme awemeToResume = playerController.mAwemeToResume;
          if (awemeToResume != null && playerController.isNeedCallResumePlay) {
              playerController.resolvePlayKey(0, awemeToResume);
          }
      }
    }

    public PlayerBroadcastReceiver(PlayerController controller) {
       super();
        this.controller = controller;
   }
}
