/*
 * Mutable staging area for LinkMicLeaveGroupFuncParams. build() demands only param, so callback
 * can stay null, and any unknown fields copied in carry over to the new message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicLeaveGroupFuncParamsBuilder extends Message.Builder<LinkMicLeaveGroupFuncParams, LinkMicLeaveGroupFuncParamsBuilder> {
  public LinkMicLeaveGroupParam2 param;

  public MoltenFfiInstanceMsg2 callback;

  public LinkMicLeaveGroupFuncParamsBuilder() {
  }

  @Override
  public LinkMicLeaveGroupFuncParams build() {
    if (param == null) {
      ProtoChecks.missingRequiredFields(param, "param");
      // missingRequiredFields does not return normally
      throw null;
    }
    return new LinkMicLeaveGroupFuncParams(param, callback, buildUnknownFields());
  }
}
