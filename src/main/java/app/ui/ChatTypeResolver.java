/*
 * Maps a session to the chat-type label used in analytics.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

public final class  ChatTypeResolver {

   public static final String getChatType(SessionInfo info) {
      // Checks run in priority order, so a message request that is also a single chat yields
      // "stranger"; the isTCM check applies only to ChatInfo, no match returns "", and a null info
      // throws NullPointerException.
      String type = "";
      if (info instanceof ChatInfo && ((ChatInfo)info).isTCM()) {
         type = "tcm";
      } else if (info.isMessageRequest()) {
         type = "stranger";
      } else if (info.isSingleChat()) {
         type = "private";
      } else if (info.isGroupChat()) {
         type = "group";
      }

      return type;
   }
}
