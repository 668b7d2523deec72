/*
 * Collects decoded fields for FirstMessageEntity; build has no required-field check, so a null
 * conversation_short_id reaches the entity as null.
 */
package app.ui;

import com.bytedance.im.core.proto.status_message.FirstMessageEntity;
import com.squareup.wire.Message;

public final class FirstMessageEntityBuilder extends Message.Builder<FirstMessageEntity, FirstMessageEntityBuilder> {
  public Long conversation_short_id;

  @Override
  public FirstMessageEntity build() {
    return new FirstMessageEntity(conversation_short_id, super.buildUnknownFields());
  }
}
