/*
 * Declares the operations the UI uses to read facts about a group conversation. These cover
 * display strings (name, owner, ids, titles), avatar, level, member count, role marker, and yes/no
 * checks such as group, admin, dissolved, editable, public, official, muted, permitted or
 * joinable. Beside them sit lookups keyed by a conversation id: fetching group info, listing
 * member ids, and reading or clearing cached values. Plain helpers work on strings (trim,
 * normalise, validate, parse, blank check) and match messages against user ids.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.List;

public interface GroupInfoHelper {
   String getName(Conversation3 conversation);

   String getOwnerName(Conversation3 conversation);

   String getDisplayId(Conversation3 conversation);

   String getShortId(Conversation3 conversation);

   UrlModel getAvatar(Conversation3 conversation);

   String getTitle(Context context, GroupMarker marker);

   String formatGroupTitle(Context context, Conversation3 conversation, GroupMarker marker);

   int getLevel(Conversation3 conversation);

   int getMemberCount(Conversation3 conversation);

   GroupMarker getGroupRole(Conversation3 conversation);

   Conversation3 getGroupInfo(String conversationId);

   boolean isGroup(Conversation3 conversation);

   boolean isAdmin(Conversation3 conversation);

   boolean isDissolved(Conversation3 conversation);

   boolean canEdit(Conversation3 conversation);

   /**
    * The boxed Long return lets an implementation return null, so callers should not unbox it
    * without a check.
    */
   Long getCreateTime(Conversation3 conversation);

   boolean isPublic(Conversation3 conversation);

   boolean isOfficial(Conversation3 conversation);

   boolean isMuted(Conversation3 conversation);

   boolean hasPermission(Conversation3 conversation);

   void clearCache(String conversationId);

   String trimName(String name);

   boolean isValidId(String id);

   /**
    * Returns a primitive long, so an implementation has to pick some value or throw for text that
    * is not a number.
    */
   long parseConversationId(String conversationId);

   boolean isNumericId(String id);

   boolean isJoinable(Conversation3 conversation);

   List<String> getMemberIds(String conversationId, boolean flag);

   boolean isCached(String conversationId);

   /**
    * Boxed Boolean, so three outcomes are possible: true, false or null.
    */
   Boolean getCachedFlag(String conversationId);

   int getCachedCount(String conversationId);

   boolean isSharePackageValid(SharePackage sharePackage);

   String normalizeId(String id);

   boolean isMember(ChatMessage4 message);

   boolean matchesUser(Long userId, String value);

   boolean isBlank(String value);

   boolean isSameUser(ChatMessage4 message, Long userId);
}
