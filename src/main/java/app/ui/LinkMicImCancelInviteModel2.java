/*
 * Immutable cancel-invite message holding two required participants plus any unknown fields
 * carried over from decoding. Instances come from the builder or from ADAPTER, which both encodes
 * and decodes them. newBuilder copies the state back into a builder so a message can be edited or
 * redacted. Equality and hashing cover the unknown bytes as well as both participants.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicImCancelInviteModel2 extends Message<LinkMicImCancelInviteModel2, LinkMicImCancelInviteBuilder> {
  public static final long serialVersionUID = 0L;

  /**
   * One shared adapter. Both constructors pass it to Message, so serialization calls on any
   * instance are routed here.
   */
  public static final ProtoAdapter<LinkMicImCancelInviteModel2> ADAPTER = new LinkMicImCancelInviteAdapter();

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

  /**
   * Convenience constructor for values built in code; it carries no unknown fields.
   */
  public LinkMicImCancelInviteModel2(ApproverInfo invitor, ApproverInfo invitee) {
    this(invitor, invitee, ByteString.EMPTY);
  }

  public LinkMicImCancelInviteModel2(ApproverInfo invitor, ApproverInfo invitee, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.invitor = invitor;
    this.invitee = invitee;
  }

  @Override
  public boolean equals(Object other) {
    // Unknown bytes are compared first, so two messages with equal participants but different
    // extra fields are unequal.
    if (other == this) return true;
    if (!(other instanceof LinkMicImCancelInviteModel2)) return false;
    LinkMicImCancelInviteModel2 o = (LinkMicImCancelInviteModel2) other;
    return unknownFields().equals(o.unknownFields())
        && invitor.equals(o.invitor)
        && invitee.equals(o.invitee);
  }

  @Override
  public int hashCode() {
    // Message's cached hashCode starts at 0, so a computed result of 0 is recomputed on every
    // call. Example: an unknown-bytes hash of 1, invitor hash 2 and invitee hash 3 give 1*37+2=39,
    // then 39*37+3=1446.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + invitor.hashCode();
      result = result * 37 + invitee.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public LinkMicImCancelInviteBuilder newBuilder() {
    LinkMicImCancelInviteBuilder builder = new LinkMicImCancelInviteBuilder();
    builder.invitor = invitor;
    builder.invitee = invitee;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", invitor=").append(invitor);
    builder.append(", invitee=").append(invitee);
    // Each field is written with a leading comma and space. Replacing the first two characters
    // turns the leading separator into the type label, giving
    // LinkMicImCancelInviteModel{invitor=A, invitee=B}.
    return builder.replace(0, 2, "LinkMicImCancelInviteModel{").append('}').toString();
  }
}
