/*
 * Protobuf request message that pairs a JoinGroupParam with a ProtoPair named callback, both
 * required. JoinGroupRequestBuilder checks both before creating one. JoinGroupRequestAdapter
 * encodes and decodes it, with param under tag 1 and callback under tag 2. newBuilder gives back
 * an editable builder. Unknown fields read from the wire are kept and count in equality and
 * hashing.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class JoinGroupRequest extends Message<JoinGroupRequest, JoinGroupRequestBuilder> {
  public static final ProtoAdapter<JoinGroupRequest> ADAPTER = new JoinGroupRequestAdapter();

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.LinkMicJoinGroupParam#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final JoinGroupParam param;

  @WireField(
      tag = 2,
      adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final ProtoPair callback;

  public JoinGroupRequest(JoinGroupParam param, ProtoPair callback) {
    this(param, callback, ByteString.EMPTY);
  }

  public JoinGroupRequest(JoinGroupParam param, ProtoPair callback, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.param = param;
    this.callback = callback;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof JoinGroupRequest)) return false;
    JoinGroupRequest o = (JoinGroupRequest) other;
    // Unknown fields are compared as raw bytes, so two requests with the same param and callback
    // but different extra data are unequal.
    return unknownFields().equals(o.unknownFields())
        && param.equals(o.param)
        && callback.equals(o.callback);
  }

  @Override
  public int hashCode() {
    // Cached like the other messages: 0 means not yet computed, and each field is folded in as
    // result * 37 + hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + param.hashCode();
      result = result * 37 + callback.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public JoinGroupRequestBuilder newBuilder() {
    JoinGroupRequestBuilder builder = new JoinGroupRequestBuilder();
    builder.param = param;
    builder.callback = callback;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", param=").append(param);
    builder.append(", callback=").append(callback);
    // Replaces the leading ", " of the first part with the type prefix and adds a closing brace.
    return builder.replace(0, 2, "FuncParamsX75a4d16e5c0f69dd{").append('}').toString();
  }
}
