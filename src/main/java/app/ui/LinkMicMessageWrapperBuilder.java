/*
 * Builder that LinkMicMessageWrapperAdapter decodes into and LinkMicMessageWrapper.newBuilder
 * fills; build enforces the required message field before constructing.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicMessageWrapperBuilder extends Message.Builder<LinkMicMessageWrapper, LinkMicMessageWrapperBuilder> {
  public LinkMicBaseMessage2 message;

  @Override
  public LinkMicMessageWrapper build() {
    if (message == null) {
      // throwMissing always throws for a missing required field
      RequiredFields.throwMissing(message, "message");
      throw null;
    }
    return new LinkMicMessageWrapper(message, super.buildUnknownFields());
  }
}
