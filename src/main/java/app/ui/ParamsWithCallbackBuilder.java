/*
 * Mutable staging for LinkMicCreateChannelFuncParams; unlike KickoutRequest's optional callback,
 * both param and callback are required here, and build never returns while either is null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ParamsWithCallbackBuilder extends Message.Builder<LinkMicCreateChannelFuncParams, ParamsWithCallbackBuilder> {
  public CreateChannelParam2 param;

  public MoltenFfiInstanceMsg2 callback;

  public ParamsWithCallbackBuilder() {
  }

  @Override
  public LinkMicCreateChannelFuncParams build() {
    if (param == null
        || callback == null) {
      ProtoUtil.missingRequiredFields(param, "param",
          callback, "callback");
      throw null;
    }
    return new LinkMicCreateChannelFuncParams(param, callback, super.buildUnknownFields());
  }
}
