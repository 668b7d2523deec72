/*
 * Turns incoming messages into guide requests. Only agree-apply guide messages that carry a user
 * become an ApplyInfo. The helper then starts that entry only when an empty mic position exists.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.AgreeApplyGuideMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

/**
 * Starts the agree-apply guide for the user carried by an incoming agree-apply guide message.
 * */
public final class AgreeApplyGuideListener implements OnIMMessageListener {
   public final AgreeApplyGuideHelper manager;

   public AgreeApplyGuideListener(AgreeApplyGuideHelper manager) {
      this.manager = manager;
   }

   @Override
   public final String messageListenerBizTag() {
      // Tag under which this listener identifies itself to the message layer.
      return "AgreeApplyGuideIM";
   }

   @Override
   public final IMListenerType messageListenerType() {
      return IMListenerType.SYNC;
   }

   @Override
   public final void onMessage(IMessage msg) {

      if (msg instanceof AgreeApplyGuideMessage) {
         AgreeApplyGuideHelper helper = manager;
         AgreeApplyGuideMessage message = (AgreeApplyGuideMessage) msg;
         // The helper's data-channel listener becomes the click callback of the new entry.
         AgreeApplyGuideClickListener clickListener = helper.dataChannelListener;
         User user = message.user;
         // Messages without a user are dropped, so no entry is built for them.
         if (user != null) {
            // With mask 192, sequence stays 0 and position comes from the message. The 0x40 bit
            // forces extraInfo to null, and userPair is passed as null, so this entry never has a
            // pair.
            ApplyInfo applyInfo = new ApplyInfo(user, null, 0L, message.displayPosition, clickListener, message, null, 192);
            helper.startGuideAnimatorIfHasEmptyMicPos(applyInfo);
         }
      }
   }
}
