/*
 * Mutable staging area for StreakStatusValue: decode sets the public fields as tags arrive, and
 * build() hands them, plus the unknown fields gathered so far, to the six-argument constructor.
 */
package app.ui;

import com.squareup.wire.Message;

import okio.ByteString;

public final class StreakStatusValueBuilder extends Message.Builder<StreakStatusValue, StreakStatusValueBuilder> {
   public ByteString streakMessageContent;
   public String scene;
   public Long createTime;
   public Boolean disableInAppNotification;
   public String clientMessageId;

   public StreakStatusValue build() {
      return new StreakStatusValue(this.streakMessageContent, this.scene, this.createTime, this.disableInAppNotification, this.clientMessageId, this.buildUnknownFields());
   }
}
