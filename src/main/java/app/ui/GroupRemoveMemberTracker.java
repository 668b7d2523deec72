/*
 * Sends imsdk_group_chat_remove_member, built from the request timing's event params, the group
 * and chat type, and the error code.
 */
package app.ui;

import java.util.Map;

public final class GroupRemoveMemberTracker {
   public static final GroupRemoveMemberTracker INSTANCE = new GroupRemoveMemberTracker();
   public final GroupTrackingParams params = new GroupTrackingParams();

   public final void reportRemoveMember(String chatType, SendTiming groupId, Integer errorCode) {
      if (chatType == null) {
         return;
      }

      if (groupId == null) {
         return;
      }

      Map<String, String> eventParams = groupId.getEventParams();
      int code = NullableUnboxing.unboxIntOrZero(errorCode);
      // chatType is passed where buildRemoveParams takes a conversation id, and it is used for
      // that method's group and chat type lookups.
      Map removeParams = GroupTrackingParams.buildRemoveParams(code, chatType, eventParams);
      ServiceLocator.instance.ensureInitialized();
      EventTracker.trackEventAll("imsdk_group_chat_remove_member", removeParams);
   }
}
