/*
 * Holds an immutable Wire protobuf request with three required fields: two stream-id strings at
 * tags 1 and 2, and a subscribe-type enum at tag 3, plus preserved unknown fields.
 * ReplaceStreamRequestAdapter serializes it through ADAPTER, and ReplaceStreamRequestBuilder
 * builds it. newBuilder() maps the snake_case message fields onto the builder's camelCase ones.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ReplaceStreamRequest
    extends Message<ReplaceStreamRequest, ReplaceStreamRequestBuilder> {
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String origin_stream_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String replace_stream_id;

  @WireField(
      tag = 3,
      adapter = "link_mic_sdk.proto.LinkMicAuxStreamSubscribeType#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final AuxStreamSubscribeTypePb replace_stream_type;

  public ReplaceStreamRequest(String origin_stream_id, String replace_stream_id,
      AuxStreamSubscribeTypePb replace_stream_type) {
    this(origin_stream_id, replace_stream_id, replace_stream_type, ByteString.EMPTY);
  }

  /**
   * The values are stored exactly as given. Only the builder path rejects nulls.
   */
  public ReplaceStreamRequest(String origin_stream_id, String replace_stream_id,
      AuxStreamSubscribeTypePb replace_stream_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.origin_stream_id = origin_stream_id;
    this.replace_stream_id = replace_stream_id;
    this.replace_stream_type = replace_stream_type;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReplaceStreamRequest)) return false;
    ReplaceStreamRequest o = (ReplaceStreamRequest) other;
    // All three fields and the unknown bytes must match for two requests to be equal.
    return unknownFields().equals(o.unknownFields())
        && origin_stream_id.equals(o.origin_stream_id)
        && replace_stream_id.equals(o.replace_stream_id)
        && replace_stream_type.equals(o.replace_stream_type);
  }

  @Override
  public int hashCode() {
    // Cached after the first computation.
    int result = this.hashCode;
    if (result == 0) {
      // With hashes u, a, b and t, the result is ((u*37 + a)*37 + b)*37 + t. It uses int
      // arithmetic that wraps, and 0 means "not cached".
      result = unknownFields().hashCode();
      result = result * 37 + origin_stream_id.hashCode();
      result = result * 37 + replace_stream_id.hashCode();
      result = result * 37 + replace_stream_type.hashCode();
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public ReplaceStreamRequestBuilder newBuilder() {
    ReplaceStreamRequestBuilder builder = new ReplaceStreamRequestBuilder();
    // A new field has to be added here, in the builder, and in the adapter's decode, encode and
    // encodedSize, or it is lost when copying or serializing.
    builder.originStreamId = origin_stream_id;
    builder.replaceStreamId = replace_stream_id;
    builder.replaceStreamType = replace_stream_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", origin_stream_id=");
    builder.append(origin_stream_id);
    builder.append(", replace_stream_id=");
    builder.append(replace_stream_id);
    builder.append(", replace_stream_type=");
    builder.append(replace_stream_type);
    // The output reads as the prefix, then "origin_stream_id=A, replace_stream_id=B,
    // replace_stream_type=T}" once the leading ", " is replaced.
    return builder.replace(0, 2, "FuncParamsX52d0fcd5c3e24bfa{").append('}').toString();
  }

  public static final ProtoAdapter<ReplaceStreamRequest> ADAPTER = new ReplaceStreamRequestAdapter();

  public static final long serialVersionUID = 0L;

  /**
   * The builder does not fall back to this constant, so a missing replace_stream_type still makes
   * build() throw.
   */
  public static final AuxStreamSubscribeTypePb DEFAULT_REPLACE_STREAM_TYPE = AuxStreamSubscribeTypePb.VAR_LINK_MIC_AUX_STREAM_SUBSCRIBE_TYPE_ALL;
}
