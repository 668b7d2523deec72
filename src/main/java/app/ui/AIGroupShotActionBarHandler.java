/*
 * When a sticker is dismissed, launches the group shot bridge with the in-chat action bar entry,
 * the host activity, a conversation key and the session's chat type. If the provider yields no
 * bridge, nothing happens.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotEntry;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.saas.host.api.camera.IMAIGroupShotBridgeApi;

public final class AIGroupShotActionBarHandler implements StickerDismissListener {
   public final HostActivity host;
   public final SessionInfo info;

   public AIGroupShotActionBarHandler(HostActivity host, SessionInfo info) {
      this.host = host;
      this.info = info;
   }

   @Override
   public final void onDismiss() {
      IMAIGroupShotBridgeApi bridge = AIGroupShotBridgeProvider.bridge.getValue();
      if (bridge != null) {
         // Chat type 3 uses the raw conversation id for both key fields. Every other type goes
         // through ConversationKeyFactory, which derives hashedId from a settings lookup.
         bridge.launch(
                 this.host,
                 AIGroupShotEntry.InChat.ActionBar.INSTANCE,
                 this.info.getChatType() == 3 ? new PlainConversationKey(this.info.getConversationId())
                         : ConversationKeyFactory.fromConversationId(this.info.getConversationId()),
                 null,
                 this.info.getChatType());
      }
   }
}
