/*
 * Mutable builder for LinkMicReqFailedResult. decode or callers set res, and build() checks it
 * before creating the message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicReqFailedResultBuilder extends Message.Builder<LinkMicReqFailedResult, LinkMicReqFailedResultBuilder> {
  public LinkMicReqFailedModel2 res;

  public LinkMicReqFailedResultBuilder() {
  }

  @Override
  public LinkMicReqFailedResult build() {
    if (res == null) {
      // Reports the missing res through checkRequired. throw null guarantees failure even if that
      // call returns.
      ListUtils15.checkRequired(res, "res");
      throw null;
    }
    return new LinkMicReqFailedResult(res, buildUnknownFields());
  }
}
