/*
 * Full contract for a chat list row, layering display data such as timestamp, status, read state,
 * drafts, typing and camera status on top of ChatListItemCore. It narrows the extra type to
 * ChatListItemExtra and re-declares the core getters with their concrete return types.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview.VOLightInteractionEntryConf;
import com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview.VORightOperationType;
import com.ss.android.ugc.aweme.im.message.content.SystemContent;

/**
 * EXTRA is bound to ChatListItemExtra, so any extra here also provides the last-message and risk
 * fields.
 */
public interface ChatListItem2<EXTRA extends ChatListItemExtra> extends ChatListItemCore {
   VORightOperationType getRightOperationType();

   LvChatCommon2 getVoContentType();

   String getTimestamp();

   boolean getShowStarIcon();

   boolean getShowReadStatus();

   ChatStatus getChatStatus();

   VOLightInteractionEntryConf getLightInteractionEntryConf();

   String getActivityText();

   ContactStatusInfo getActivityStatusViewData();

   SystemContent getSystemContentOfLastMsg();

   CharSequence getReadText();

   /**
    * NotificationChatOpener treats a value of ALL_SEEN as the last message being read.
    */
   BatchActionStatus getReadStatus();

   boolean getHasStreakReminderInlineMsg();

   boolean isLastMsgFakeMsg();

   LabelProvider7 getTypingIndicatorInboxData();

   ChatListCameraStatus getChatListCameraStatus();

   MessageDraft getMsgDraft();

   @Override
   ChatPageContext getPageKey();

   @Override
   SerializableMarker getKey();

   @Override
   TagSupplier<?> getType();

   @Override
   InboxSerializable getAvatar();

   @Override
   CharSequence getContent();

   @Override
   String getName();

   @Override
   UnreadViewState getUnreadViewState();

   @Override
   EXTRA getExtra();

   /**
    * NotificationChatOpener copes with a null result or a null status type by using NO_STATUS.
    */
   ActivityStatusText getActivityStatusTextWithType();

   @Override
   String getSessionUpdateTime();

   @Override
   ChatItem copyData();

   @Override
   long getSortOrder();
}
