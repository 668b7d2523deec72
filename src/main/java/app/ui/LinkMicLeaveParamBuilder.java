/*
 * Mutable staging area for LinkMicLeaveParam. invokeId and leaveReason must both be set before
 * build() succeeds, while bizParams is optional and passes through as null when unset.
 */
package app.ui;

import com.squareup.wire.Message;

/**
 * 离开连麦参数
 */
public final class LinkMicLeaveParamBuilder extends Message.Builder<LinkMicLeaveParam, LinkMicLeaveParamBuilder> {
  public String invokeId;

  public LeaveReasonProto leaveReason;

  public LinkMicBizLeaveParams bizParams;

  public LinkMicLeaveParamBuilder() {
  }

  @Override
  public LinkMicLeaveParam build() {
    if (invokeId == null || leaveReason == null) {
      ProtoChecks.missingRequiredFields(invokeId, "invoke_id", leaveReason, "leave_reason");
      // missingRequiredFields does not return normally
      throw null;
    }
    return new LinkMicLeaveParam(invokeId, leaveReason, bizParams, buildUnknownFields());
  }
}
