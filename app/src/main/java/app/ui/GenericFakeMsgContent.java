/*
 * Immutable fake message content holding text, creation time, status and scene, all fixed at
 * construction and exposed as public final fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

public final class GenericFakeMsgContent implements FakeMsgContent {
   public final String content;
   public final int msgType;
   public final long createdAt;
   public final int status;
   public final String scene;

   @Override
   public final int getMsgType() {
      return this.msgType;
   }

   public GenericFakeMsgContent(String content, long createdAt, int status, String scene) {
      // The type is hard-coded to 1 rather than taken from an argument, so every instance reports
      // type 1.
      this.msgType = 1;
      this.content = content;
      this.createdAt = createdAt;
      this.scene = scene;
      this.status = status;
   }
}
