/*
 * Immutable protobuf message pairing a required param at tag 1 with an optional callback at tag 2,
 * plus unknown fields. KickoutRequestAdapter encodes and decodes it, and newBuilder copies all
 * three into a ParamCallbackBuilder for edits.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class KickoutRequest extends Message<KickoutRequest, ParamCallbackBuilder> {
  public static final ProtoAdapter<KickoutRequest> ADAPTER = new KickoutRequestAdapter();

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.LinkMicKickoutParam#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicKickoutParam2 param;

  /**
   * Has no REQUIRED label, so it may be null; equals, hashCode and toString each handle the null
   * case on their own.
   */
  @WireField(
      tag = 2,
      adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER"
  )
  public final MoltenFfiInstanceMsg2 callback;

  public KickoutRequest(LinkMicKickoutParam2 param, MoltenFfiInstanceMsg2 callback) {
    this(param, callback, ByteString.EMPTY);
  }

  public KickoutRequest(LinkMicKickoutParam2 param, MoltenFfiInstanceMsg2 callback,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.param = param;
    this.callback = callback;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof KickoutRequest)) return false;
    KickoutRequest o = (KickoutRequest) other;
    // param is dereferenced directly and so must be non-null, while callback is compared through
    // ProtoUtil.equals.
    return unknownFields().equals(o.unknownFields())
        && this.param.equals(o.param)
        && ProtoUtil.equals(this.callback, o.callback);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + param.hashCode();
      // A null callback contributes 0, so with unknown-fields hash h and param hash p an absent
      // callback gives (h * 37 + p) * 37.
      result = result * 37 + (callback != null ? callback.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public ParamCallbackBuilder newBuilder() {
    ParamCallbackBuilder builder = new ParamCallbackBuilder();
    builder.param = param;
    builder.callback = callback;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", param=").append(param);
    // The callback entry is left out of the text entirely when it is null.
    if (callback != null) builder.append(", callback=").append(callback);
    return builder.replace(0, 2, "FuncParamsXce6c9bb7e3fc63ec{").append('}').toString();
  }
}
