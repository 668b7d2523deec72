/*
 * Builds tracking params for group events: the caller's event params plus group_type, chat_type
 * and error_code, with the group and chat type looked up through the group info provider.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GroupTrackingParams {
   /**
    * Types come from the id lookups and null answers become empty strings. The three fixed keys
    * are written after the event params, so they replace any same keys. For event params {a=1} and
    * code 0, the result is {a=1, group_type, chat_type, error_code=0}.
    */
   public static Map buildRemoveParams(int errorCode, String conversationId, Map eventParams) {
      String groupType = GroupServiceRegistry.getGroupInfoProvider().getGroupTypeById(conversationId);
      if (groupType == null) {
         groupType = "";
      }

      String chatType = GroupServiceRegistry.getGroupInfoProvider().getChatTypeById(conversationId);
      if (chatType == null) {
         chatType = "";
      }

      LinkedHashMap params = new LinkedHashMap();
      params.putAll(eventParams);
      params.put("group_type", groupType);
      params.put("chat_type", chatType);
      params.put("error_code", String.valueOf(errorCode));
      return params;
   }

   /**
    * Has the same shape as buildRemoveParams, but both types are looked up from the Conversation
    * object.
    */
   public static Map buildLeaveParams(Conversation conversation, Map eventParams, int errorCode) {
      String groupType = GroupServiceRegistry.getGroupInfoProvider().getGroupType(conversation);
      if (groupType == null) {
         groupType = "";
      }

      String chatType = GroupServiceRegistry.getGroupInfoProvider().getChatType(conversation);
      if (chatType == null) {
         chatType = "";
      }

      LinkedHashMap params = new LinkedHashMap();
      params.putAll(eventParams);
      params.put("group_type", groupType);
      params.put("chat_type", chatType);
      params.put("error_code", String.valueOf(errorCode));
      return params;
   }
}
