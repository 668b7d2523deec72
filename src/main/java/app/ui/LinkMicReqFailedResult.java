/*
 * Immutable Wire envelope that wraps exactly one required LinkMicReqFailedModel2 under tag 1, plus
 * unknown fields. LinkMicReqFailedResultAdapter encodes and decodes it, and
 * LinkMicReqFailedResultBuilder rejects a missing res.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicReqFailedResult extends Message<LinkMicReqFailedResult, LinkMicReqFailedResultBuilder> {
  public static final long serialVersionUID = 0L;

  public static final ProtoAdapter<LinkMicReqFailedResult> ADAPTER = new LinkMicReqFailedResultAdapter();

  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.LinkMicReqFailedModel#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicReqFailedModel2 res;

  public LinkMicReqFailedResult(LinkMicReqFailedModel2 res) {
    this(res, ByteString.EMPTY);
  }

  public LinkMicReqFailedResult(LinkMicReqFailedModel2 res, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.res = res;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicReqFailedResult)) return false;
    LinkMicReqFailedResult o = (LinkMicReqFailedResult) other;
    // Delegates to the wrapped model's equals. Two envelopes match only if both their failure
    // details and their unknown fields match.
    return unknownFields().equals(o.unknownFields())
        && res.equals(o.res);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash is cached in the inherited field. A stored 0 triggers a recompute from the
      // unknown fields and res.
      result = unknownFields().hashCode();
      result = result * 37 + res.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public LinkMicReqFailedResultBuilder newBuilder() {
    LinkMicReqFailedResultBuilder builder = new LinkMicReqFailedResultBuilder();
    // res is shared by reference, which is fine because the model's fields are all final and
    // immutable.
    builder.res = res;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", res=").append(res);
    // The leading ", " is replaced by the fixed label in this call, so the output is that label
    // followed by "{res=...}".
    return builder.replace(0, 2, "FuncParamsXe26f79d0f3219713{").append('}').toString();
  }
}
