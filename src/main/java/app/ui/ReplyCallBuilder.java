/*
 * Holds ReplyCall's two fields while decoding or editing; build refuses to produce a value until
 * both are non-null, and it keeps the unknown fields gathered so far.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ReplyCallBuilder extends Message.Builder<ReplyCall, ReplyCallBuilder> {
  public ReplyParam param;

  public MoltenFfiInstanceMsg2 callback;

  @Override
  public ReplyCall build() {
    if (param == null
        || callback == null) {
      ProtoFields.missingRequiredFields(param, "param",
      callback, "callback");
      // reached only if the call above returns
      throw null;
    }
    return new ReplyCall(param, callback, super.buildUnknownFields());
  }
}
