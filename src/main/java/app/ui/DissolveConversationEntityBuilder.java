/*
 * Mutable holder that DissolveConversationEntityAdapter fills while decoding; build hands the id
 * and collected unknown fields to a new entity.
 */
package app.ui;

import com.bytedance.im.core.proto.status_message.DissolveConversationEntity;
import com.squareup.wire.Message;

public final class DissolveConversationEntityBuilder extends Message.Builder<DissolveConversationEntity, DissolveConversationEntityBuilder> {
  public Long conversation_short_id;

  @Override
  public DissolveConversationEntity build() {
    return new DissolveConversationEntity(conversation_short_id, super.buildUnknownFields());
  }
}
