/*
 * Mutable builder for LinkMicReqFailedModel2. Its public fields are set directly by decode or by
 * callers, then frozen into a message by build().
 */
package app.ui;

import com.squareup.wire.Message;

import okio.ByteString;

public final class LinkMicReqFailedModelBuilder extends Message.Builder<LinkMicReqFailedModel2, LinkMicReqFailedModelBuilder> {
  public String invoke_id;

  public LinkMicError2 error;

  public ByteString content;

  public LinkMicReqFailedModelBuilder() {
  }

  @Override
  public LinkMicReqFailedModel2 build() {
    if (invoke_id == null
        || error == null) {
      // checkRequired receives each required field with its name. If it returns, throw null still
      // raises a NullPointerException, so build never yields a message lacking invoke_id or error.
      ListUtils15.checkRequired(invoke_id, "invoke_id", error, "error");
      throw null;
    }
    return new LinkMicReqFailedModel2(invoke_id, error, content, buildUnknownFields());
  }
}
