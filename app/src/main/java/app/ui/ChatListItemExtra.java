/*
 * Serializable per-conversation extra data for a chat list row: it adds a category, details of the
 * last message (type, scene, the message itself, recalled, sent-by-self, creation time) and flags
 * for sticky top, media masking and high risk. NotificationChatOpener reads its sticky-top,
 * last-message and risk flags into the chat entry parameters.
 */
package app.ui;

public interface ChatListItemExtra extends ChatListItemExtraBase {
   Integer getCategory();

   @Override
   String getSessionId();

   @Override
   int getPriority();

   @Override
   int getSessionType();

   @Override
   long getConversationUpdatedAt();

   @Override
   int getViewHolderType();

   @Override
   boolean isSupportMute();

   @Override
   boolean isMute();

   int getLastMessageMsgType();

   String getLastMessageScene();

   Message getLastMsg();

   boolean getLastMsgRecalled();

   boolean getLastMsgSendBySelf();

   long getLastMsgCreatedAt();

   @Override
   boolean isCheckEmoji();

   boolean isStickyTop();

   boolean isMediaMsgMasking();

   boolean isHighRiskConversation();
}
