/*
 * Stateless fake message content shared as one singleton instance, always reporting message type
 * 1040.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

public final class GroupQrCodeMsgContent implements FakeMsgContent {
   public static final GroupQrCodeMsgContent INSTANCE = new GroupQrCodeMsgContent();

   @Override
   public final int getMsgType() {
      return 1040;
   }
}
