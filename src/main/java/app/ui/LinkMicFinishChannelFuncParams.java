/*
 * Immutable Wire message holding two required fields, a FinishChannelParam at tag 1 and a
 * MoltenFfiInstanceMsg2 callback at tag 2, plus unknown fields.
 * LinkMicFinishChannelFuncParamsAdapter encodes and decodes it. newBuilder copies the values into
 * a LinkMicFinishChannelFuncParamsBuilder, whose build() requires both fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicFinishChannelFuncParams extends Message<LinkMicFinishChannelFuncParams, LinkMicFinishChannelFuncParamsBuilder> {
  public static final ProtoAdapter<LinkMicFinishChannelFuncParams> ADAPTER = new LinkMicFinishChannelFuncParamsAdapter();

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.LinkMicFinishChannelParam#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final FinishChannelParam param;

  @WireField(
      tag = 2,
      adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final MoltenFfiInstanceMsg2 callback;

  public LinkMicFinishChannelFuncParams(FinishChannelParam param,
      MoltenFfiInstanceMsg2 callback) {
    this(param, callback, ByteString.EMPTY);
  }

  public LinkMicFinishChannelFuncParams(FinishChannelParam param,
      MoltenFfiInstanceMsg2 callback, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.param = param;
    this.callback = callback;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicFinishChannelFuncParams)) return false;
    LinkMicFinishChannelFuncParams o = (LinkMicFinishChannelFuncParams) other;
    // Both fields are assumed non-null, as the builder guarantees, so equals calls them directly.
    // Differing unknown fields make two messages unequal.
    return unknownFields().equals(o.unknownFields())
        && param.equals(o.param)
        && callback.equals(o.callback);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Computed once into the inherited hashCode field and reused afterwards. A computed value of
      // 0 looks uncached and is recomputed on the next call.
      result = unknownFields().hashCode();
      result = result * 37 + param.hashCode();
      result = result * 37 + callback.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public LinkMicFinishChannelFuncParamsBuilder newBuilder() {
    LinkMicFinishChannelFuncParamsBuilder builder = new LinkMicFinishChannelFuncParamsBuilder();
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
    // The first ", " is swapped for the fixed prefix and an opening brace, yielding
    // prefix{param=..., callback=...}.
    return builder.replace(0, 2, "FuncParamsX5ced79a465ca7d00{").append('}').toString();
  }
}
