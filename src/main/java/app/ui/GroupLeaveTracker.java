/*
 * Sends imsdk_group_chat_leave for a conversation, combining the request timing's event params
 * with the group type, chat type and error code from GroupTrackingParams.
 */
package app.ui;

import java.util.Map;

public final class GroupLeaveTracker {
   public static final GroupLeaveTracker INSTANCE = new GroupLeaveTracker();
   public final GroupTrackingParams params = new GroupTrackingParams();

   public final void reportLeave(Conversation conversation, SendTiming timing, Integer errorCode) {
      // A missing conversation or timing drops the event; a null error code is handed to
      // unboxIntOrZero instead.
      if (conversation == null) {
         return;
      }

      if (timing == null) {
         return;
      }

      Map<String, String> eventParams = timing.getEventParams();
      int code = NullableUnboxing.unboxIntOrZero(errorCode);
      Map leaveParams = GroupTrackingParams.buildLeaveParams(conversation, eventParams, code);
      ServiceLocator.instance.ensureInitialized();
      EventTracker.trackEventAll("imsdk_group_chat_leave", leaveParams);
   }
}
