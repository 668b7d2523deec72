/*
 * Mutable holder whose public fields are set directly, by decoding or by callers, before build
 * turns them into an immutable LinkMicSpotInfo2.
 */
package app.ui;

import com.squareup.wire.Message;

/**
 * [业务透传，单个位置上麦成员信息]
 */
public final class LinkMicSpotInfoBuilder extends Message.Builder<LinkMicSpotInfo2, LinkMicSpotInfoBuilder> {
  public Long spot_id;
  public LinkMicPosIdentity pos_identity;
  public String multi_guest_spot_extra;
  public String cohost_spot_extra;
  public String multi_guest_spot_non_sei_extra;

  public LinkMicSpotInfoBuilder() {
  }

  @Override public LinkMicSpotInfo2 build() {
    // spot_id is the only required field; the other four fields may stay null.
    if (spot_id == null) {
      // missingRequiredFields always throws
      ProtoUtils.missingRequiredFields(spot_id, "spot_id");
      throw null;
    }
    return new LinkMicSpotInfo2(spot_id, pos_identity, multi_guest_spot_extra,
        cohost_spot_extra, multi_guest_spot_non_sei_extra, buildUnknownFields());
  }
}
