/*
 * Immutable invite message with three required participants, a required layout id, a required
 * scene version and any unknown fields kept from decoding. ADAPTER handles its wire form and
 * LinkMicImInviteBuilder creates it. newBuilder copies every field and the unknown bytes back into
 * a builder, so a message can be edited or redacted and then rebuilt. equals and hashCode both
 * cover all five fields plus the unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicImInviteModel2 extends Message<LinkMicImInviteModel2, LinkMicImInviteBuilder> {
  public static final long serialVersionUID = 0L;

  public static final ProtoAdapter<LinkMicImInviteModel2> ADAPTER = new LinkMicImInviteAdapter();

  /**
   * Boxed zero as the default for scene_version.
   */
  public static final Long DEFAULT_SCENE_VERSION = 0L;

  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final ApproverInfo invitor;

  @WireField(
      tag = 2,
      adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final ApproverInfo invitee;

  @WireField(
      tag = 3,
      adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final ApproverInfo operator_p;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String layout_id;

  /**
   * Boxed Long, matching the builder, where null marks a value that has not been set yet.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long scene_version;

  /**
   * Starts with no unknown fields. Use the six-argument form to carry bytes over from a decoded
   * message.
   */
  public LinkMicImInviteModel2(ApproverInfo invitor, ApproverInfo invitee, ApproverInfo operator_p, String layout_id, Long scene_version) {
    this(invitor, invitee, operator_p, layout_id, scene_version, ByteString.EMPTY);
  }

  public LinkMicImInviteModel2(ApproverInfo invitor, ApproverInfo invitee, ApproverInfo operator_p, String layout_id, Long scene_version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.invitor = invitor;
    this.invitee = invitee;
    this.operator_p = operator_p;
    this.layout_id = layout_id;
    this.scene_version = scene_version;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicImInviteModel2)) return false;
    LinkMicImInviteModel2 o = (LinkMicImInviteModel2) other;
    // Unknown bytes are compared before the five fields. scene_version uses Long.equals, so
    // versions compare by number, not by identity.
    return unknownFields().equals(o.unknownFields())
        && invitor.equals(o.invitor)
        && invitee.equals(o.invitee)
        && operator_p.equals(o.operator_p)
        && layout_id.equals(o.layout_id)
        && scene_version.equals(o.scene_version);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies by 37 and adds the next field's hash, wrapping on int overflow. The
      // result is cached in Message's hashCode field, where 0 means not yet computed.
      result = unknownFields().hashCode();
      result = result * 37 + invitor.hashCode();
      result = result * 37 + invitee.hashCode();
      result = result * 37 + operator_p.hashCode();
      result = result * 37 + layout_id.hashCode();
      result = result * 37 + scene_version.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public LinkMicImInviteBuilder newBuilder() {
    LinkMicImInviteBuilder builder = new LinkMicImInviteBuilder();
    builder.invitor = invitor;
    builder.invitee = invitee;
    builder.operator_p = operator_p;
    builder.layout_id = layout_id;
    builder.scene_version = scene_version;
    // Unknown bytes are copied too, so a rebuilt message re-encodes them unless the builder clears
    // them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", invitor=").append(invitor);
    builder.append(", invitee=").append(invitee);
    builder.append(", operator_p=").append(operator_p);
    builder.append(", layout_id=").append(layout_id);
    builder.append(", scene_version=").append(scene_version);
    // Drops the comma and space before the first field and puts the type label in their place.
    return builder.replace(0, 2, "LinkMicImInviteModel{").append('}').toString();
  }
}
