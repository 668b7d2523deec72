/*
 * Immutable fake message content that wraps a text with type 1, status 1 and a fixed scene string.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

public final class SuggestedReplyExitContent implements FakeMsgContent {
   public final String content;
   public final int msgType;
   public final String scene;
   public final int status;
   public final long createdAt;

   @Override
   public final int getMsgType() {
      return this.msgType;
   }

   public SuggestedReplyExitContent(String content) {
      // The timestamp is taken once here, so createdAt records when this object was built, not
      // when any message using it is sent.
      long currentTimeMillis = System.currentTimeMillis();
      this.msgType = 1;
      this.content = content;
      this.createdAt = currentTimeMillis;
      this.scene = "suggested_reply_exit_scene";
      this.status = 1;
   }
}
