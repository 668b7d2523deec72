/*
 * Fake message store for message type 6. It decides suppression from a stored dismiss flag and the
 * last push time, and it reads the last inline message id stored for each sender.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import java.util.Collections;
import java.util.Set;

public final class InlineMsgDismissPolicy implements FakeMessageStore {

   @Override
   public final Set<Integer> getMessageTypes() {
      return Collections.singleton(6);
   }

   // Reads and clears the dismiss flag; true if it was not set and the last push is less than a day old.
   @Override
   public final boolean isDismissSuppressed(ChatMessage2 content) {
      DmPushPrefs prefs = DmPushPrefs.INSTANCE;
      Keva keva = prefs.getKeva();
      String dismissKey = DmPushPrefs.getKey("key_clicked_dismiss");
      boolean suppressed = false;
      boolean clickedDismiss = keva.getBoolean(dismissKey, false);
      // The flag is reset to false right after it is read, so a dismiss click affects only the
      // next check.
      prefs.getKeva().storeBoolean(DmPushPrefs.getKey("key_clicked_dismiss"), false);
      // For example, with no dismiss click, a push 2 hours ago gives true, while a push 25 hours
      // ago gives false.
      if(!clickedDismiss && System.currentTimeMillis() - prefs.getLastPushTime() < 86400000L) {
         suppressed = true;
      }

      return suppressed;
   }

   @Override
   public final void clearFakeMessage(ChatMessage2 msgContent) {
   }

   @Override
   public final String getLastInlineMsgUuid(ChatMessage2 momentId) {
      DmPushPrefs prefs = DmPushPrefs.INSTANCE;
      SessionInfo sessionInfo = ChatSessionHelper.getSessionInfo(momentId);
      String fromUserId;
      if(sessionInfo != null) {
         fromUserId = sessionInfo.getSingleChatFromUserId();
      } else {
         fromUserId = null;
      }

      Keva keva = prefs.getKeva();
      String keyPrefix = DmPushPrefs.getKey("key_last_inline_msg_uuid");
      // The key is the prefix, an underscore, then the sender id; a null sender appends the text
      // null, and a null prefix passes a null key. A missing entry yields an empty string.
      return keva.getString(keyPrefix != null ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(keyPrefix).append('_').append(fromUserId)) : null, "");
   }
}
