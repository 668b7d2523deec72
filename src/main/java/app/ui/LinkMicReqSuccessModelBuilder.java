/*
 * Mutable builder for LinkMicReqSuccessModel2. decode or callers fill it, and build() freezes it
 * into a message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicReqSuccessModelBuilder extends Message.Builder<LinkMicReqSuccessModel2, LinkMicReqSuccessModelBuilder> {
  public String invoke_id;

  public LinkMicRespModel2 content;

  public LinkMicReqSuccessModelBuilder() {
  }

  @Override
  public LinkMicReqSuccessModel2 build() {
    if (invoke_id == null
        || content == null) {
      // Passes each required field with its name to checkRequired. throw null ensures no message
      // is built without invoke_id and content, even if that call returns.
      ListUtils15.checkRequired(invoke_id, "invoke_id", content, "content");
      throw null;
    }
    return new LinkMicReqSuccessModel2(invoke_id, content, buildUnknownFields());
  }
}
