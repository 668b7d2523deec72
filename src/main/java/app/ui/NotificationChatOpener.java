/*
 * Opens a chat screen from a notification for a given session id. It needs the top activity as a
 * host, a stored conversation for the id and a ChatListItem2 row from the chat list manager; if
 * any is missing it returns without doing anything. It then fills the entry parameters from the
 * conversation and the row's extra and hands them to the chat service's permission check.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;
import com.ss.android.ugc.aweme.im.service.model.IMChatExt;
import com.ss.android.ugc.aweme.im.service.service.IIMChatService;

public final class NotificationChatOpener {
   public static final void openFromNotification(String sessionId) {
      // Each guard below exits silently when a piece is missing, so a failed open leaves no trace.
      ActivityRecord topRecord = ActivityStack.getTopRecord();
      if (topRecord != null) {
         Activity activity = topRecord.getActivity();
         if (activity != null) {
            ActivityHost host = ActivityUtils.toHost(activity);
            if (host != null) {
               IMChatExt chatExt = new IMChatExt();
               chatExt.commerceScene = "msg_list";
               ConversationCategory category = ConversationCategory.TIKTOK_SOCIAL_IM;
               Conversation conversation = ConversationManager2.getStore(category).getConversation(sessionId);
               // A session id with no stored conversation ends here before the manager is
               // consulted.
               if (conversation == null) {
                  return;
               }

               // Single chats give type 0, any other conversation gives 3.
               int chatType = conversation.isSingleChat() ? 0 : 3;
               ChatListManager manager = IMChatListApiProvider.get().getChatListManager();
               ChatItem item = null;
               if (manager != null) {
                  item = manager.getItemBySessionId(sessionId);
               }

               // instanceof is false for null, so a missing manager, a missing row or a row of
               // another type all end without opening.
               if (item instanceof ChatListItem2) {
                  ChatListItem2 listItem = (ChatListItem2)item;
                  if (listItem != null) {
                     IIMChatService imChatService = ServiceLocator.getIMService(false).getImChatService();
                     EnterChatParams params = new EnterChatParams(host, chatType, sessionId);
                     params.setEnterFrom(3);
                     params.setEnterFromForMob("notification_page");
                     params.setEnterMethodForMob("cell");
                     // The session id comes from the row's extra rather than the method argument.
                     params.setSessionId(listItem.getExtra().getSessionId());
                     params.setChatExt(chatExt);
                     params.setHasCameraIcon(true);
                     // Unread count is narrowed from long to int.
                     params.setUnreadCount((int)conversation.getUnreadCount());
                     params.setStickyTop(((ChatListItemExtra)listItem.getExtra()).isStickyTop());
                     // Only a TcmChatItem row can set the TCM flag; other rows get false.
                     params.setTCM(listItem instanceof TcmChatItem ? ((TcmChatItem)listItem).getExtra().isTCM() : false);
                     ActivityStatusText statusText = listItem.getActivityStatusTextWithType();
                     ActivityStatusType statusType;
                     // A null status text or status type falls back to NO_STATUS.
                     if (statusText == null || (statusType = statusText.statusType) == null) {
                        statusType = ActivityStatusType.NO_STATUS;
                     }

                     params.setActivityStatus(statusType);
                     params.setLastMessageMsgType(((ChatListItemExtra)listItem.getExtra()).getLastMessageMsgType());
                     Message lastMsg = ((ChatListItemExtra)listItem.getExtra()).getLastMsg();
                     String uuid;
                     // A missing last message or UUID is sent as an empty string.
                     if (lastMsg == null || (uuid = lastMsg.getUuid()) == null) {
                        uuid = "";
                     }

                     params.setLastMsgUUId(uuid);
                     // True only when the row's read status is ALL_SEEN.
                     params.setLastMsgAllRead(listItem.getReadStatus() == BatchActionStatus.ALL_SEEN);
                     params.setMediaMsgMasking(((ChatListItemExtra)listItem.getExtra()).isMediaMsgMasking());
                     params.setHighRiskConversation(((ChatListItemExtra)listItem.getExtra()).isHighRiskConversation());
                     // Entry proceeds through the permission check with a null second argument.
                     imChatService.checkChatPermission(params, null);
                  }
               }
            }
         }
      }
   }
}
