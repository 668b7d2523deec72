/*
 * Mutable holder for anchor_id, filled by LinkMicBizLeaveParams.newBuilder or field by field by
 * the adapter's decode. build() refuses to produce a message while anchorId is null.
 */
package app.ui;

import com.squareup.wire.Message;

/**
 * 离开连麦参数
 */
public final class LinkMicBizLeaveParamsBuilder extends Message.Builder<LinkMicBizLeaveParams, LinkMicBizLeaveParamsBuilder> {
  public Long anchorId;

  public LinkMicBizLeaveParamsBuilder() {
  }

  @Override
  public LinkMicBizLeaveParams build() {
    if (anchorId == null) {
      ProtoChecks.missingRequiredFields(anchorId, "anchor_id");
      // missingRequiredFields does not return normally
      throw null;
    }
    return new LinkMicBizLeaveParams(anchorId, buildUnknownFields());
  }
}
