/*
 * Stateless fake message content shared as one singleton instance, always reporting message type
 * 1039.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

public final class GroupCreationMsgContent implements FakeMsgContent {
   public static final GroupCreationMsgContent INSTANCE = new GroupCreationMsgContent();

   @Override
   public final int getMsgType() {
      return 1039;
   }
}
