/*
 * Mutable builder for LinkMicReqSuccessResult. res is set directly and checked in build().
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicReqSuccessResultBuilder extends Message.Builder<LinkMicReqSuccessResult, LinkMicReqSuccessResultBuilder> {
  public LinkMicReqSuccessModel2 res;

  public LinkMicReqSuccessResultBuilder() {
  }

  @Override
  public LinkMicReqSuccessResult build() {
    if (res == null) {
      // A missing res is reported through checkRequired, and throw null makes the failure certain
      // if that call returns.
      ListUtils15.checkRequired(res, "res");
      throw null;
    }
    return new LinkMicReqSuccessResult(res, buildUnknownFields());
  }
}
