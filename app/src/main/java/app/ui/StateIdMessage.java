/*
 * Immutable Wire protobuf message with a single required int64, state_id, under tag 1. Instances
 * come from StateIdMessageBuilder, and the StateIdMessageAdapter in ADAPTER handles the wire
 * format. Unrecognized fields are kept in unknownFields so re-encoding preserves them.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class StateIdMessage extends Message<StateIdMessage, StateIdMessageBuilder> {
  public static final long serialVersionUID = 0L;

  public static final ProtoAdapter<StateIdMessage> ADAPTER = new StateIdMessageAdapter();

  /**
   * Default for state_id; build does not use it and throws when the value is missing.
   */
  public static final Long DEFAULT_STATE_ID = 0L;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Long state_id;

  public StateIdMessage(Long state_id) {
    this(state_id, ByteString.EMPTY);
  }

  public StateIdMessage(Long state_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.state_id = state_id;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StateIdMessage)) return false;
    StateIdMessage o = (StateIdMessage) other;
    // Both the preserved unknown bytes and the id must match; state_id is assumed non-null, as the
    // builder ensures.
    return unknownFields().equals(o.unknownFields())
        && state_id.equals(o.state_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning "not computed yet".
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + state_id.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public StateIdMessageBuilder newBuilder() {
    StateIdMessageBuilder builder = new StateIdMessageBuilder();
    builder.state_id = state_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", state_id=").append(state_id);
    // Replaces the leading ", " with the fixed prefix, so state_id=42 prints as that prefix
    // followed by state_id=42}.
    return builder.replace(0, 2, "FuncParamsX279d683598d7ff09{").append('}').toString();
  }
}
