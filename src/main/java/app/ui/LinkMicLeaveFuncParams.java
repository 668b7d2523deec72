/*
 * Immutable Wire message with a required LinkMicLeaveParam at tag 1 and an optional
 * MoltenFfiInstanceMsg2 callback at tag 2, plus unknown fields. LinkMicLeaveFuncParamsAdapter
 * serializes it and LinkMicLeaveFuncParamsBuilder rebuilds it. Because callback may be null,
 * hashCode and toString check it before use.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicLeaveFuncParams extends Message<LinkMicLeaveFuncParams, LinkMicLeaveFuncParamsBuilder> {
  public static final ProtoAdapter<LinkMicLeaveFuncParams> ADAPTER = new LinkMicLeaveFuncParamsAdapter();

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.LinkMicLeaveParam#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicLeaveParam param;

  /**
   * Has no REQUIRED label, so callback may be null, in which case the adapter writes nothing for
   * tag 2.
   */
  @WireField(
      tag = 2,
      adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER"
  )
  public final MoltenFfiInstanceMsg2 callback;

  public LinkMicLeaveFuncParams(LinkMicLeaveParam param, MoltenFfiInstanceMsg2 callback) {
    this(param, callback, ByteString.EMPTY);
  }

  public LinkMicLeaveFuncParams(LinkMicLeaveParam param, MoltenFfiInstanceMsg2 callback, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.param = param;
    this.callback = callback;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicLeaveFuncParams)) return false;
    LinkMicLeaveFuncParams o = (LinkMicLeaveFuncParams) other;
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
      // A null callback contributes 0, so the result is then (u*37 + param hash)*37 for
      // unknown-field hash u.
      result = result * 37 + (callback != null ? callback.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public LinkMicLeaveFuncParamsBuilder newBuilder() {
    LinkMicLeaveFuncParamsBuilder builder = new LinkMicLeaveFuncParamsBuilder();
    builder.param = param;
    builder.callback = callback;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", param=").append(param);
    // A null callback is left out entirely, so the output reads prefix{param=...} rather than
    // showing callback=null.
    if (callback != null) builder.append(", callback=").append(callback);
    return builder.replace(0, 2, "FuncParamsX272cb6b017e828f8{").append('}').toString();
  }
}
