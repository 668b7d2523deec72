/*
 * Immutable Wire protobuf message for a kick-out: an invoke id string, the user who performs it
 * and a kick-out reason, all marked required, plus preserved unknown fields.
 * LinkMicKickoutParamAdapter encodes and decodes it. LinkMicKickoutParamBuilder checks that all
 * three fields are set before it calls the constructor. newBuilder copies every field back into a
 * builder so a modified copy can be made.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicKickoutParam2 extends Message<LinkMicKickoutParam2, LinkMicKickoutParamBuilder> {
  public static final ProtoAdapter<LinkMicKickoutParam2> ADAPTER = new LinkMicKickoutParamAdapter();

  public static final long serialVersionUID = 0L;

  /**
   * This schema default is never applied by the builder. A missing reason makes build throw
   * instead of using this value.
   */
  public static final LinkMicKickoutReason DEFAULT_KICKOUT_REASON = LinkMicKickoutReason.VAR_LINK_MIC_KICKOUT_REASON_UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String invoke_id;

  /**
   * The nested user message at tag 2 is handled by LinkMicLinkUser2's adapter.
   */
  @WireField(
      tag = 2,
      adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicLinkUser2 kickouter;

  @WireField(
      tag = 3,
      adapter = "link_mic_sdk.proto.LinkMicKickoutReason#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicKickoutReason kickout_reason;

  public LinkMicKickoutParam2(String invoke_id, LinkMicLinkUser2 kickouter, LinkMicKickoutReason kickout_reason) {
    this(invoke_id, kickouter, kickout_reason, ByteString.EMPTY);
  }

  /**
   * No null checks are made here. Callers are expected to pass the non-null values that the
   * builder's build enforces.
   */
  public LinkMicKickoutParam2(String invoke_id, LinkMicLinkUser2 kickouter, LinkMicKickoutReason kickout_reason, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.invoke_id = invoke_id;
    this.kickouter = kickouter;
    this.kickout_reason = kickout_reason;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicKickoutParam2)) return false;
    LinkMicKickoutParam2 o = (LinkMicKickoutParam2) other;
    // Like hashCode, this calls methods on every field directly, so it depends on all fields being
    // non-null.
    return unknownFields().equals(o.unknownFields())
        && invoke_id.equals(o.invoke_id)
        && kickouter.equals(o.kickouter)
        && kickout_reason.equals(o.kickout_reason);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached in the inherited field. Each field is combined with
    // factor 37 in declaration order, starting from the unknown-fields hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + invoke_id.hashCode();
      result = result * 37 + kickouter.hashCode();
      result = result * 37 + kickout_reason.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public LinkMicKickoutParamBuilder newBuilder() {
    LinkMicKickoutParamBuilder builder = new LinkMicKickoutParamBuilder();
    builder.invoke_id = invoke_id;
    builder.kickouter = kickouter;
    builder.kickout_reason = kickout_reason;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", invoke_id=").append(invoke_id);
    builder.append(", kickouter=").append(kickouter);
    builder.append(", kickout_reason=").append(kickout_reason);
    // The first two characters, the leading ", ", are swapped for the type prefix, and "}" closes
    // the text.
    return builder.replace(0, 2, "LinkMicKickoutParam{").append('}').toString();
  }

}
