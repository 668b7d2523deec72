/*
 * Mutable builder that the adapter fills while decoding; build passes both fields, either possibly
 * null, and the collected unknown fields to the RefreshMessageEntity constructor.
 */
package app.ui;

import com.bytedance.im.core.proto.status_message.RefreshMessageEntity;
import com.squareup.wire.Message;

public final class RefreshMessageEntityBuilder extends Message.Builder<RefreshMessageEntity, RefreshMessageEntityBuilder> {
   public Long serverMessageId;
   public Long version;

   @Override
   public final RefreshMessageEntity build() {
      return new RefreshMessageEntity(this.serverMessageId, this.version, this.buildUnknownFields());
   }
}
