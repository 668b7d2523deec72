/*
 * Immutable Wire envelope that wraps one required LinkMicReqSuccessModel2 under tag 1, plus
 * unknown fields. LinkMicReqSuccessResultAdapter serialises it, and LinkMicReqSuccessResultBuilder
 * insists that res is present.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicReqSuccessResult extends Message<LinkMicReqSuccessResult, LinkMicReqSuccessResultBuilder> {
  public static final long serialVersionUID = 0L;

  public static final ProtoAdapter<LinkMicReqSuccessResult> ADAPTER = new LinkMicReqSuccessResultAdapter();

  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.LinkMicReqSuccessModel#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicReqSuccessModel2 res;

  public LinkMicReqSuccessResult(LinkMicReqSuccessModel2 res) {
    this(res, ByteString.EMPTY);
  }

  public LinkMicReqSuccessResult(LinkMicReqSuccessModel2 res, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.res = res;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicReqSuccessResult)) return false;
    LinkMicReqSuccessResult o = (LinkMicReqSuccessResult) other;
    // Equal only when the unknown fields and the wrapped model both match. res is dereferenced, so
    // it must be non-null.
    return unknownFields().equals(o.unknownFields())
        && res.equals(o.res);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds res into the unknown-field hash with multiplier 37 and caches the result. A hash of
      // exactly 0 is recomputed on each call.
      result = result * 37 + res.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public LinkMicReqSuccessResultBuilder newBuilder() {
    LinkMicReqSuccessResultBuilder builder = new LinkMicReqSuccessResultBuilder();
    // Reuses the same res instance rather than copying it.
    builder.res = res;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", res=").append(res);
    // The leading separator is replaced by the fixed label in this call, so the output reads as
    // that label followed by "{res=...}".
    return builder.replace(0, 2, "FuncParamsXf53ab4c7bda9d297{").append('}').toString();
  }
}
