/*
 * Immutable message pairing a required ReplyParam (tag 1) with a required MoltenFfiInstanceMsg2
 * callback (tag 2), plus any unknown fields kept from decoding. ReplyCallAdapter encodes it,
 * ReplyCallBuilder builds it, and newBuilder copies a value back into a builder for changes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ReplyCall extends Message<ReplyCall, ReplyCallBuilder> {
  public static final ProtoAdapter<ReplyCall> ADAPTER = new ReplyCallAdapter();

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.LinkMicReplyParam#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final ReplyParam param;

  @WireField(
      tag = 2,
      adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final MoltenFfiInstanceMsg2 callback;

  public ReplyCall(ReplyParam param, MoltenFfiInstanceMsg2 callback) {
    this(param, callback, ByteString.EMPTY);
  }

  public ReplyCall(ReplyParam param, MoltenFfiInstanceMsg2 callback, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.param = param;
    this.callback = callback;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReplyCall)) return false;
    ReplyCall o = (ReplyCall) other;
    // Unknown fields take part in equality, and param and callback are dereferenced directly,
    // relying on build having rejected nulls.
    return unknownFields().equals(o.unknownFields())
        && param.equals(o.param)
        && callback.equals(o.callback);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class's hashCode field, where 0 marks a hash not yet
    // computed. For example, hashes 1, 2 and 3 give (1 * 37 + 2) * 37 + 3 = 1446.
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
  public ReplyCallBuilder newBuilder() {
    ReplyCallBuilder builder = new ReplyCallBuilder();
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
    // Replacing the leading ", " with the fixed label yields the label followed by {param=...,
    // callback=...}.
    return builder.replace(0, 2, "FuncParamsXa286fae6cdb91068{").append('}').toString();
  }
}
