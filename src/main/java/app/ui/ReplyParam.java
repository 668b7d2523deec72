/*
 * Immutable message with five required fields: an invoke id, a LinkMicAgreeStatus reply type, two
 * LinkMicLinkUser2 entries named invitor and operator_p, and a nested
 * LinkMicMultiLiveBizReplyParams. ReplyParamBuilder creates instances, ReplyParamAdapter encodes
 * and decodes them, and newBuilder copies one back into a builder. Equality and hashing cover
 * every field plus the retained unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ReplyParam extends Message<ReplyParam, ReplyParamBuilder> {
  public static final ProtoAdapter<ReplyParam> ADAPTER = new ReplyParamAdapter();

  public static final long serialVersionUID = 0L;

  public static final LinkMicAgreeStatus DEFAULT_REPLY_TYPE = LinkMicAgreeStatus.VAR_LINK_MIC_AGREE_STATUS_UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String invoke_id;

  /**
   * The reply type is an enum; on decode, a number with no matching constant is not stored here
   * but kept as an unknown field.
   */
  @WireField(
      tag = 2,
      adapter = "link_mic_sdk.proto.LinkMicAgreeStatus#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicAgreeStatus reply_type;

  /**
   * invitor and operator_p share the LinkMicLinkUser2 type and adapter and differ only by tag, 3
   * versus 4.
   */
  @WireField(
      tag = 3,
      adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicLinkUser2 invitor;

  @WireField(
      tag = 4,
      adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicLinkUser2 operator_p;

  @WireField(
      tag = 5,
      adapter = "link_mic_sdk.proto.LinkMicMultiLiveBizReplyParams#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicMultiLiveBizReplyParams biz_params;

  /**
   * Creates a value with no unknown fields.
   */
  public ReplyParam(String invoke_id, LinkMicAgreeStatus reply_type, LinkMicLinkUser2 invitor,
      LinkMicLinkUser2 operator_p, LinkMicMultiLiveBizReplyParams biz_params) {
    this(invoke_id, reply_type, invitor, operator_p, biz_params, ByteString.EMPTY);
  }

  public ReplyParam(String invoke_id, LinkMicAgreeStatus reply_type, LinkMicLinkUser2 invitor,
      LinkMicLinkUser2 operator_p, LinkMicMultiLiveBizReplyParams biz_params, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.invoke_id = invoke_id;
    this.reply_type = reply_type;
    this.invitor = invitor;
    this.operator_p = operator_p;
    this.biz_params = biz_params;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReplyParam)) return false;
    ReplyParam o = (ReplyParam) other;
    // Relies on all five fields being non-null, as build guarantees.
    return unknownFields().equals(o.unknownFields())
        && invoke_id.equals(o.invoke_id)
        && reply_type.equals(o.reply_type)
        && invitor.equals(o.invitor)
        && operator_p.equals(o.operator_p)
        && biz_params.equals(o.biz_params);
  }

  @Override
  public int hashCode() {
    // A zero in the inherited hashCode field means the hash has not been computed yet; once
    // computed, the result is stored so later calls skip the work.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Accumulates as result * 37 + next hash: an unknown-field hash of 0 and an invoke_id hash
      // of 5 give 0 * 37 + 5 = 5.
      result = result * 37 + invoke_id.hashCode();
      result = result * 37 + reply_type.hashCode();
      result = result * 37 + invitor.hashCode();
      result = result * 37 + operator_p.hashCode();
      result = result * 37 + biz_params.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public ReplyParamBuilder newBuilder() {
    ReplyParamBuilder builder = new ReplyParamBuilder();
    builder.invoke_id = invoke_id;
    builder.reply_type = reply_type;
    builder.invitor = invitor;
    builder.operator_p = operator_p;
    builder.biz_params = biz_params;
    // Copying the unknown fields keeps unrecognised tags through an edit and rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", invoke_id=").append(invoke_id);
    builder.append(", reply_type=").append(reply_type);
    builder.append(", invitor=").append(invitor);
    builder.append(", operator_p=").append(operator_p);
    builder.append(", biz_params=").append(biz_params);
    // The first ", " is swapped for the label, so the output reads
    // LinkMicReplyParam{invoke_id=..., reply_type=..., ...}.
    return builder.replace(0, 2, "LinkMicReplyParam{").append('}').toString();
  }
}
