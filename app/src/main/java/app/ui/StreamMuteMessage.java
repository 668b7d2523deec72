/*
 * Defines a protobuf message with two required fields: a stream identifier string at tag 1 and a
 * mute flag at tag 2. Its static ADAPTER handles encoding and decoding, and newBuilder carries
 * both values plus any unknown fields, so building from it unchanged yields an equal message.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class StreamMuteMessage extends Message<StreamMuteMessage, StreamMuteParamBuilder> {
  public static final ProtoAdapter<StreamMuteMessage> ADAPTER = new StreamMuteParamAdapter();

  public static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_MUTE = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String stream_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean mute;

  public StreamMuteMessage(String stream_id, Boolean mute) {
    this(stream_id, mute, ByteString.EMPTY);
  }

  public StreamMuteMessage(String stream_id, Boolean mute, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.stream_id = stream_id;
    this.mute = mute;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StreamMuteMessage)) return false;
    StreamMuteMessage o = (StreamMuteMessage) other;
    // Unknown bytes are compared first, then each field with equals, so both fields must be
    // non-null.
    return unknownFields().equals(o.unknownFields())
        && stream_id.equals(o.stream_id)
        && mute.equals(o.mute);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, and 0 means not yet computed. For an
    // unknown-field hash u and mute true, the result is (u*37 + stream_id hash)*37 + 1231.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + stream_id.hashCode();
      result = result * 37 + mute.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public StreamMuteParamBuilder newBuilder() {
    StreamMuteParamBuilder builder = new StreamMuteParamBuilder();
    builder.streamId = stream_id;
    builder.mute = mute;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", stream_id=").append(stream_id);
    builder.append(", mute=").append(mute);
    // Each entry is appended with a leading comma and space. replace(0, 2, ...) swaps the first
    // such pair for the type label and opening brace.
    return builder.replace(0, 2, "FuncParamsX63dc3fb523989f70{").append('}').toString();
  }
}
