/*
 * Mutable staging area for LinkMicLeaveFuncParams. build() checks only param, so a builder whose
 * callback is still null still yields a message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicLeaveFuncParamsBuilder extends Message.Builder<LinkMicLeaveFuncParams, LinkMicLeaveFuncParamsBuilder> {
  public LinkMicLeaveParam param;

  public MoltenFfiInstanceMsg2 callback;

  public LinkMicLeaveFuncParamsBuilder() {
  }

  @Override
  public LinkMicLeaveFuncParams build() {
    if (param == null) {
      ProtoChecks.missingRequiredFields(param, "param");
      // missingRequiredFields does not return normally
      throw null;
    }
    return new LinkMicLeaveFuncParams(param, callback, buildUnknownFields());
  }
}
