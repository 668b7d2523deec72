/*
 * Mutable staging area for LinkMicFinishChannelFuncParams; decode and newBuilder assign param and
 * callback directly. build() refuses to create the message unless both are set, and passes each
 * missing one by name to ProtoChecks.missingRequiredFields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicFinishChannelFuncParamsBuilder
    extends Message.Builder<LinkMicFinishChannelFuncParams, LinkMicFinishChannelFuncParamsBuilder> {
  public FinishChannelParam param;

  public MoltenFfiInstanceMsg2 callback;

  public LinkMicFinishChannelFuncParamsBuilder() {
  }

  @Override
  public LinkMicFinishChannelFuncParams build() {
    if (param == null || callback == null) {
      ProtoChecks.missingRequiredFields(param, "param", callback, "callback");
      // missingRequiredFields does not return normally
      throw null;
    }
    return new LinkMicFinishChannelFuncParams(param, callback, buildUnknownFields());
  }
}
