/*
 * Forwards live-room IM messages to the esports tab's mix page. Each of three message types is
 * logged and posted unchanged to the page's event center under its own event name. Nothing happens
 * when the widget has no page or the message is of any other type. The listener registers as
 * asynchronous under a fixed business tag.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.EsportsMatchUpdateMessage;
import com.bytedance.android.livesdk.model.message.EsportsScoreBoardUpdateMessage;
import com.bytedance.android.livesdk.model.message.GameGuessWidgetsMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

public final class EsportsMessageListener implements OnIMMessageListener {
   public final EsportsXTabWidget widget;

   public EsportsMessageListener(EsportsXTabWidget widget) {
      this.widget = widget;
   }

   @Override
   public final String messageListenerBizTag() {
      return "GamePartnershipEsportsXtabWidget";
   }

   @Override
   public final IMListenerType messageListenerType() {
      return IMListenerType.ASYNC;
   }

   @Override
   public final void onMessage(IMessage message) {
      // The widget's page is read on every message, so messages that arrive before onShow creates
      // the page, or after onDestroy clears it, are dropped.
      EsportsXTabWidget currentWidget = this.widget;
      if (message instanceof EsportsMatchUpdateMessage) {
         BaseMixPageHost matchPage = currentWidget.page;
         if (matchPage != null) {
            Logger20.info("ESportsMixPageHost", "notifyESportsMatchUpdate");
            // Subscribers must use these exact event names, for example "esports_match_update" for
            // match updates.
            matchPage.getMixPage().getEventCenter().post(message, "esports_match_update");
         }
      } else if (message instanceof EsportsScoreBoardUpdateMessage) {
         BaseMixPageHost scorePage = currentWidget.page;
         if (scorePage != null) {
            Logger20.info("ESportsMixPageHost", "notifyESportsScoreUpdate");
            // Which of these branches can fire depends on the types bindChannel registered for the
            // tab's biz_name.
            scorePage.getMixPage().getEventCenter().post(message, "esports_score_update");
            return;
         }
      } else if (message instanceof GameGuessWidgetsMessage) {
         BaseMixPageHost guessPage = currentWidget.page;
         if (guessPage != null) {
            Logger20.info("ESportsMixPageHost", "notifyGuessWidgetsUpdate");
            guessPage.getMixPage().getEventCenter().post(message, "esport_xtab_game_guess_widgets_update");
            return;
         }
      }

   }
}
