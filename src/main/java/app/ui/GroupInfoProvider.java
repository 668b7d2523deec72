/*
 * Declares queries about group conversations. Ten of its seventeen methods are keyed by a
 * conversation id string; the rest take a Conversation, a Message or nothing. GroupTrackingParams
 * reads group and chat types through GroupServiceRegistry.getGroupInfoProvider() and replaces null
 * answers with empty strings.
 */
package app.ui;

import com.ss.android.ugc.aweme.publicgroup.data.GroupCompositeType;

import java.util.List;

public interface GroupInfoProvider {
   boolean isCreatedByMe(String conversationId);

   boolean isDisplayed(String conversationId);

   String getGroupType(Conversation conversation);

   String getChatType(Conversation conversation);

   String getGroupTypeById(String conversationId);

   String getChatTypeById(String conversationId);

   boolean isMuted(String conversationId);

   boolean isGroupOwner(Conversation conversation);

   boolean isGroupChatActive(Conversation conversation);

   boolean canInviteMember(Message message, Boolean allowed, int count, boolean strict);

   List<GroupCompositeType> getCompositeTypes();

   boolean isGroupConversation(String conversationId);

   void refreshConversation(Conversation conversation);

   AccessCriteriaType getAccessType(String conversationId);

   String getGroupDescription(String conversationId);

   boolean isSupportedGroupType(String conversationId);

   String getDisplayName(String conversationId);
}
