/*
 * Holds the member data for one seat position as an immutable Wire protobuf message. It has a
 * required spot id, an optional nested identity, three optional string payloads, and any
 * unrecognised fields kept as raw bytes. Instances come from LinkMicSpotInfoBuilder.build or from
 * LinkMicSpotInfoAdapter when decoding. newBuilder copies an instance back into a builder so it
 * can be changed. equals, hashCode and toString all cover the same five fields along with the
 * unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/**
 * [业务透传，单个位置上麦成员信息]
 */
public final class LinkMicSpotInfo2 extends Message<LinkMicSpotInfo2, LinkMicSpotInfoBuilder> {

  /**
   * Shared codec for encoding, decoding, sizing and redacting this type; the constructor passes it
   * to the Message superclass.
   */
  public static final ProtoAdapter<LinkMicSpotInfo2> ADAPTER = new LinkMicSpotInfoAdapter();

  public static final Long DEFAULT_SPOT_ID = 0L;

  public static final long serialVersionUID = 0L;

  /**
   * 连麦位置
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long spot_id;

  /**
   * 唯一标识
   */
  @WireField(
      tag = 2,
      adapter = "link_mic_sdk.proto.LinkMicPosIdentity#ADAPTER"
  )
  public final LinkMicPosIdentity pos_identity;

  /**
   * [可选]多人连麦信息 （sei信息）
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String multi_guest_spot_extra;

  /**
   * [可选]双人连麦信息
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cohost_spot_extra;

  /**
   * [可选]多人连麦信息 （非sei信息）
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String multi_guest_spot_non_sei_extra;

  /**
   * Builds an instance with no unknown fields. spot_id must not be null here, because equals and
   * hashCode call methods on it directly; the builder checks this, but this constructor does not.
   */
  public LinkMicSpotInfo2(Long spot_id, LinkMicPosIdentity pos_identity,
      String multi_guest_spot_extra, String cohost_spot_extra,
      String multi_guest_spot_non_sei_extra) {
    this(spot_id, pos_identity, multi_guest_spot_extra, cohost_spot_extra, multi_guest_spot_non_sei_extra, ByteString.EMPTY);
  }

  public LinkMicSpotInfo2(Long spot_id, LinkMicPosIdentity pos_identity,
      String multi_guest_spot_extra, String cohost_spot_extra,
      String multi_guest_spot_non_sei_extra, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.spot_id = spot_id;
    this.pos_identity = pos_identity;
    this.multi_guest_spot_extra = multi_guest_spot_extra;
    this.cohost_spot_extra = cohost_spot_extra;
    this.multi_guest_spot_non_sei_extra = multi_guest_spot_non_sei_extra;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicSpotInfo2)) return false;
    LinkMicSpotInfo2 o = (LinkMicSpotInfo2) other;
    // Unknown fields count toward equality, so two messages with equal known fields but different
    // unrecognised bytes are not equal. spot_id is compared directly because it is required, while
    // the other fields may be null.
    return unknownFields().equals(o.unknownFields())
        && spot_id.equals(o.spot_id)
        && ProtoUtils.equal(pos_identity, o.pos_identity)
        && ProtoUtils.equal(multi_guest_spot_extra, o.multi_guest_spot_extra)
        && ProtoUtils.equal(cohost_spot_extra, o.cohost_spot_extra)
        && ProtoUtils.equal(multi_guest_spot_non_sei_extra, o.multi_guest_spot_non_sei_extra);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache inherited from Message, where zero means not yet computed; a real hash
    // of zero is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + spot_id.hashCode();
      result = result * 37 + (pos_identity != null ? pos_identity.hashCode() : 0);
      result = result * 37 + (multi_guest_spot_extra != null ? multi_guest_spot_extra.hashCode() : 0);
      result = result * 37 + (cohost_spot_extra != null ? cohost_spot_extra.hashCode() : 0);
      result = result * 37 + (multi_guest_spot_non_sei_extra != null ? multi_guest_spot_non_sei_extra.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public LinkMicSpotInfoBuilder newBuilder() {
    LinkMicSpotInfoBuilder builder = new LinkMicSpotInfoBuilder();
    builder.spot_id = spot_id;
    builder.pos_identity = pos_identity;
    builder.multi_guest_spot_extra = multi_guest_spot_extra;
    builder.cohost_spot_extra = cohost_spot_extra;
    builder.multi_guest_spot_non_sei_extra = multi_guest_spot_non_sei_extra;
    // Copies the unknown fields over so that a message built from this builder encodes them again.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", spot_id=").append(spot_id);
    if (pos_identity != null) builder.append(", pos_identity=").append(pos_identity);
    if (multi_guest_spot_extra != null) builder.append(", multi_guest_spot_extra=").append(multi_guest_spot_extra);
    if (cohost_spot_extra != null) builder.append(", cohost_spot_extra=").append(cohost_spot_extra);
    if (multi_guest_spot_non_sei_extra != null) builder.append(", multi_guest_spot_non_sei_extra=").append(multi_guest_spot_non_sei_extra);
    // Every part starts with a ", " separator, so the first two characters are replaced by the
    // type prefix. For example, spot_id 3 with only cohost_spot_extra "x" gives
    // LinkMicSpotInfo{spot_id=3, cohost_spot_extra=x}.
    return builder.replace(0, 2, "LinkMicSpotInfo{").append('}').toString();
  }
}
