/*
 * Immutable Wire protobuf message that pairs a required int64 state_id (tag 1) with a packed
 * repeated int64 list, prev_state_ids (tag 2). PrevStateIdsMessageBuilder assembles instances and
 * PrevStateIdsMessageAdapter in ADAPTER handles the wire format. The list is copied on the way
 * into the message and again on the way out to a builder, so a message and its builders never
 * share a mutable list.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;
import com.squareup.wire.internal.Internal;

public final class PrevStateIdsMessage extends Message<PrevStateIdsMessage, PrevStateIdsMessageBuilder> {
  public static final long serialVersionUID = 0L;

  public static final ProtoAdapter<PrevStateIdsMessage> ADAPTER = new PrevStateIdsMessageAdapter();

  public static final Long DEFAULT_STATE_ID = Long.valueOf(0L);

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Long state_id;

  /**
   * A PACKED label means all elements are written inside one length-delimited tag 2 record rather
   * than one tag per element.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.PACKED,
      tag = 2
  )
  public final List<Long> prev_state_ids;

  public PrevStateIdsMessage(Long state_id, List<Long> prev_state_ids) {
    this(state_id, prev_state_ids, ByteString.EMPTY);
  }

  public PrevStateIdsMessage(Long state_id, List<Long> prev_state_ids, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.state_id = state_id;
    // Takes an unmodifiable copy, so later changes to the builder's list do not leak into this
    // message.
    this.prev_state_ids = Internal.immutableCopyOf("prev_state_ids", prev_state_ids);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PrevStateIdsMessage)) return false;
    PrevStateIdsMessage o = (PrevStateIdsMessage) other;
    // The lists are compared element by element in order, so [3, 4] and [4, 3] are not equal.
    return unknownFields().equals(o.unknownFields())
        && state_id.equals(o.state_id)
        && prev_state_ids.equals(o.prev_state_ids);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + state_id.hashCode();
      // The list hash depends on order and contents, which matches the equals check.
      result = result * 37 + prev_state_ids.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public PrevStateIdsMessageBuilder newBuilder() {
    PrevStateIdsMessageBuilder builder = new PrevStateIdsMessageBuilder();
    builder.state_id = state_id;
    // A mutable copy lets the new builder append or remove ids without touching this immutable
    // message.
    builder.prevStateIds = Internal.copyOf("prev_state_ids", prev_state_ids);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", state_id=").append(state_id);
    // An empty list is left out of the text, so state_id=7 with no ids prints as the prefix
    // followed by state_id=7}, while ids [3, 4] add ", prev_state_ids=[3, 4]" before the brace.
    if (!prev_state_ids.isEmpty()) builder.append(", prev_state_ids=").append(prev_state_ids);
    return builder.replace(0, 2, "FuncParamsXc71f3cf1c02a29e2{").append('}').toString();
  }
}
