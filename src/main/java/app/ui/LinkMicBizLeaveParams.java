/*
 * Immutable Wire protobuf message carrying one required 64-bit anchor_id at tag 1, plus any
 * unrecognized fields read off the wire. ADAPTER serializes it, and newBuilder copies its values
 * into a LinkMicBizLeaveParamsBuilder whose build() creates new instances.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicBizLeaveParams extends Message<LinkMicBizLeaveParams, LinkMicBizLeaveParamsBuilder> {
  public static final ProtoAdapter<LinkMicBizLeaveParams> ADAPTER = new LinkMicBizLeaveParamsAdapter();

  public static final long serialVersionUID = 0L;

  public static final Long DEFAULT_ANCHOR_ID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long anchor_id;

  public LinkMicBizLeaveParams(Long anchor_id) {
    this(anchor_id, ByteString.EMPTY);
  }

  public LinkMicBizLeaveParams(Long anchor_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.anchor_id = anchor_id;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicBizLeaveParams)) return false;
    LinkMicBizLeaveParams o = (LinkMicBizLeaveParams) other;
    // Unknown fields count toward equality, so two messages with the same anchor_id but different
    // extra bytes are unequal. anchor_id is called directly, so it must be non-null, which build()
    // ensures.
    return unknownFields().equals(o.unknownFields())
        && anchor_id.equals(o.anchor_id);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed. A hash that
    // works out to 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + anchor_id.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public LinkMicBizLeaveParamsBuilder newBuilder() {
    LinkMicBizLeaveParamsBuilder builder = new LinkMicBizLeaveParamsBuilder();
    builder.anchorId = anchor_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", anchor_id=").append(anchor_id);
    // Swaps the leading ", " for the prefix and an opening brace, so anchor_id 42 prints as
    // LinkMicMultiLiveBizLeaveParams{anchor_id=42}.
    return builder.replace(0, 2, "LinkMicMultiLiveBizLeaveParams{").append('}').toString();
  }
}
