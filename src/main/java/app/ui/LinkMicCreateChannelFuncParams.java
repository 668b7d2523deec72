/*
 * Immutable Wire message pairing a required CreateChannelParam2 at tag 1 with a required
 * MoltenFfiInstanceMsg2 callback at tag 2, plus unknown fields. Its ADAPTER is a
 * ParamsWithCallbackAdapter and newBuilder returns a ParamsWithCallbackBuilder, so serialization
 * and rebuilding go through those types.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicCreateChannelFuncParams extends Message<LinkMicCreateChannelFuncParams, ParamsWithCallbackBuilder> {
  public static final ProtoAdapter<LinkMicCreateChannelFuncParams> ADAPTER = new ParamsWithCallbackAdapter();

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.LinkMicCreateChannelParam#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final CreateChannelParam2 param;

  @WireField(
      tag = 2,
      adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final MoltenFfiInstanceMsg2 callback;

  public LinkMicCreateChannelFuncParams(CreateChannelParam2 param, MoltenFfiInstanceMsg2 callback) {
    this(param, callback, ByteString.EMPTY);
  }

  public LinkMicCreateChannelFuncParams(CreateChannelParam2 param, MoltenFfiInstanceMsg2 callback, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.param = param;
    this.callback = callback;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicCreateChannelFuncParams)) return false;
    LinkMicCreateChannelFuncParams o = (LinkMicCreateChannelFuncParams) other;
    // Both required fields are dereferenced directly, so equality needs them non-null. Unknown
    // fields also take part in the comparison.
    return unknownFields().equals(o.unknownFields())
        && param.equals(o.param)
        && callback.equals(o.callback);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Cached in the inherited hashCode field. With unknown-field hash u, the result is (u*37 +
      // param hash)*37 + callback hash.
      result = unknownFields().hashCode();
      result = result * 37 + param.hashCode();
      result = result * 37 + callback.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public ParamsWithCallbackBuilder newBuilder() {
    ParamsWithCallbackBuilder builder = new ParamsWithCallbackBuilder();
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
    // The leading ", " of the first entry is replaced by the fixed prefix and an opening brace,
    // giving prefix{param=..., callback=...}.
    return builder.replace(0, 2, "FuncParamsXa094cc49879f5770{").append('}').toString();
  }
}
