/*
 * Sends imsdk_group_chat_change_role and reuses buildRemoveParams for its params, so it carries
 * the same keys as a remove-member event.
 */
package app.ui;

import java.util.Map;

public final class GroupRoleChangeTracker {
   public static final GroupRoleChangeTracker INSTANCE = new GroupRoleChangeTracker();
   public final GroupTrackingParams params = new GroupTrackingParams();

   /**
    * GroupRoleChangeCallback passes a conversation id as chatType; a null value for it or for
    * groupId drops the event.
    */
   public final void reportChangeRole(String chatType, SendTiming groupId, Integer errorCode) {
      if (chatType == null) {
         return;
      }

      if (groupId == null) {
         return;
      }

      Map<String, String> eventParams = groupId.getEventParams();
      int code = NullableUnboxing.unboxIntOrZero(errorCode);
      Map changeRoleParams = GroupTrackingParams.buildRemoveParams(code, chatType, eventParams);
      ServiceLocator.instance.ensureInitialized();
      EventTracker.trackEventAll("imsdk_group_chat_change_role", changeRoleParams);
   }
}
