/*
 * Decoding target for RefreshAllMessageEntity; build copies user_id, possibly null, and the
 * collected unknown fields into the entity.
 */
package app.ui;

import com.bytedance.im.core.proto.status_message.RefreshAllMessageEntity;
import com.squareup.wire.Message;

public final class RefreshAllMessageEntityBuilder extends Message.Builder<RefreshAllMessageEntity, RefreshAllMessageEntityBuilder> {
  public Long user_id;

  @Override
  public RefreshAllMessageEntity build() {
    return new RefreshAllMessageEntity(user_id, super.buildUnknownFields());
  }
}
