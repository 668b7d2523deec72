/*
 * Decoding target for RecallMessageEntity; build forwards the id, null if tag 1 was absent, along
 * with collected unknown fields.
 */
package app.ui;

import com.bytedance.im.core.proto.status_message.RecallMessageEntity;
import com.squareup.wire.Message;

public final class RecallMessageEntityBuilder extends Message.Builder<RecallMessageEntity, RecallMessageEntityBuilder> {
  public Long server_message_id;

  @Override
  public RecallMessageEntity build() {
    return new RecallMessageEntity(server_message_id, super.buildUnknownFields());
  }
}
