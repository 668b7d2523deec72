/*
 * Immutable Wire message carrying a required LinkMicLeaveGroupParam2 at tag 1, an optional
 * MoltenFfiInstanceMsg2 callback at tag 2, and any unknown fields.
 * LinkMicLeaveGroupFuncParamsAdapter handles its bytes and LinkMicLeaveGroupFuncParamsBuilder
 * rebuilds it. hashCode and toString treat a missing callback as absent rather than dereferencing
 * it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicLeaveGroupFuncParams extends Message<LinkMicLeaveGroupFuncParams, LinkMicLeaveGroupFuncParamsBuilder> {
  public static final ProtoAdapter<LinkMicLeaveGroupFuncParams> ADAPTER = new LinkMicLeaveGroupFuncParamsAdapter();

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.LinkMicLeaveGroupParam#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicLeaveGroupParam2 param;

  @WireField(
      tag = 2,
      adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER"
  )
  public final MoltenFfiInstanceMsg2 callback;

  public LinkMicLeaveGroupFuncParams(LinkMicLeaveGroupParam2 param, MoltenFfiInstanceMsg2 callback) {
    this(param, callback, ByteString.EMPTY);
  }

  public LinkMicLeaveGroupFuncParams(LinkMicLeaveGroupParam2 param, MoltenFfiInstanceMsg2 callback, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.param = param;
    this.callback = callback;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicLeaveGroupFuncParams)) return false;
    LinkMicLeaveGroupFuncParams o = (LinkMicLeaveGroupFuncParams) other;
    // param is compared directly because it is required and non-null after build(). callback,
    // which may be null, is compared through ProtoChecks.equals instead of a direct call.
    return unknownFields().equals(o.unknownFields())
        && param.equals(o.param)
        && ProtoChecks.equals(callback, o.callback);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + param.hashCode();
      // A null callback adds 0; for example, with unknown-field hash u and param hash p, the
      // result is (u*37+p)*37.
      result = result * 37 + (callback != null ? callback.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public LinkMicLeaveGroupFuncParamsBuilder newBuilder() {
    LinkMicLeaveGroupFuncParamsBuilder builder = new LinkMicLeaveGroupFuncParamsBuilder();
    builder.param = param;
    builder.callback = callback;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", param=").append(param);
    if (callback != null) builder.append(", callback=").append(callback);
    // Without a callback the text ends after param, as prefix{param=...}.
    return builder.replace(0, 2, "FuncParamsX714bd11db080bfe5{").append('}').toString();
  }
}
