/*
 * Opens a chat with a bot. It turns the bot info into an IMUser, derives the conversation id from
 * type 5 and the bot id, and looks up any stored conversation. Fields taken from that conversation
 * fall back to defaults when it or its last message is missing, and the filled parameters go to
 * the chat service's permission check.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotInfo;
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.service.model.IMChatExt;

public final class BotChatLauncher {
   public static final BotChatLauncher INSTANCE;

   /**
    * Expects non-null context and bot info; the two mob strings and the quick-chat flag are copied
    * into the parameters unchanged.
    */
   public static void openBotChat(Context context, IMAIBotInfo botInfo, boolean quickChat, String enterMethod, String enterFrom) {
      IMUser user = IMAIBotInfoFacade.INSTANCE.toIMUser(botInfo);
      // The id is built from the bot's numeric id turned into a string, so the same bot always
      // maps to the same conversation.
      String sessionId = ConversationIdUtil.buildConversationId(
         5, String.valueOf(botInfo.getId())
      );
      int lastMsgType = -1;
      user.setType(-1);
      ConversationCategory category = ConversationCategory.TIKTOK_SOCIAL_IM;
      // May be null when no conversation with this bot has been stored yet; every later read below
      // guards for that.
      Conversation conversation = ConversationManager2.getStore(category).getConversation(sessionId);
      IMChatExt chatExt = new IMChatExt();
      chatExt.commerceScene = "msg_list";
      EnterChatParams params = new EnterChatParams(context, user);
      params.setEnterFrom(3);
      params.setMobEnterMethodForEditShare(ShareDmLabelProvider.getVisibilityTag());
      params.setSessionId(sessionId);
      params.setChatExt(chatExt);
      params.setHasCameraIcon(false);
      // Unread count is narrowed from long to int, and is 0 when there is no conversation.
      params.setUnreadCount(conversation != null ? (int)conversation.getUnreadCount() : 0);
      params.setRecommendedChat(false);
      // Sticky top is true only if a conversation exists and reports it is stuck to top.
      boolean stickyTop = false;
      if (conversation != null) {
         if (conversation.isStickTop()) {
            stickyTop = true;
         }
      }

      params.setStickyTop(stickyTop);
      // Message type stays -1 unless a last shown message exists.
      if (conversation != null) {
         Message lastShowMessage = conversation.getLastShowMessage();
         if (lastShowMessage != null) {
            lastMsgType = lastShowMessage.getMsgType();
         }
      }

      params.setLastMessageMsgType(lastMsgType);
      Message lastMessage;
      String uuid;
      // Uses an empty string when the conversation, its last shown message or that message's UUID
      // is null.
      if (conversation == null || (lastMessage = conversation.getLastShowMessage()) == null
         || (uuid = lastMessage.getUuid()) == null) {
         uuid = "";
      }

      params.setLastMsgUUId(uuid);
      params.setHighRiskConversation(false);
      params.setQuickChat(quickChat);
      params.setEnterMethodForMob(enterMethod);
      params.setEnterFromForMob(enterFrom);
      // Entry is routed through the permission check, which receives the finished parameters and a
      // null second argument.
      ServiceLocator.getIMService(false).getImChatService().checkChatPermission(params, null);
   }

   static {
      BotChatLauncher launcher = new BotChatLauncher();
      INSTANCE = launcher;
   }
}
