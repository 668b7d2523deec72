/*
 * Decoding target for ModeChangeEntity; build passes a possibly null id straight through with no
 * required check.
 */
package app.ui;

import com.bytedance.im.core.proto.status_message.ModeChangeEntity;
import com.squareup.wire.Message;

public final class ModeChangeEntityBuilder extends Message.Builder<ModeChangeEntity, ModeChangeEntityBuilder> {
  public Long conversation_short_id;

  @Override
  public ModeChangeEntity build() {
    return new ModeChangeEntity(conversation_short_id, super.buildUnknownFields());
  }
}
