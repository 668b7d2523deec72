/*
 * Mutable builder for MultiPushModeChangeValue, filled by the adapter's decode or by newBuilder.
 * build has no required fields to check.
 */
package app.ui;

import com.bytedance.im.core.proto.status_message.MultiPushModeChangeValue;
import com.squareup.wire.Message;

import java.util.List;

public final class MultiPushModeChangeValueBuilder extends Message.Builder<MultiPushModeChangeValue, MultiPushModeChangeValueBuilder> {
  public List<String> conversation_ids;

  public MultiPushModeChangeValueBuilder() {
    // The list starts empty and mutable so that decode can append to it directly. A message with
    // no tag-1 records is built with an empty list, not null.
    conversation_ids = ProtoInternals.newMutableList();
  }

  @Override
  public MultiPushModeChangeValue build() {
    return new MultiPushModeChangeValue(conversation_ids, super.buildUnknownFields());
  }
}
