/*
 * Holds the single required ret field for an ErrorResponse2. build returns a message only when ret
 * is set; otherwise it ends in an exception.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ErrorResponseBuilder extends Message.Builder<ErrorResponse2, ErrorResponseBuilder> {
  public LinkMicError2 ret;

  @Override
  public ErrorResponse2 build() {
    LinkMicError2 linkMicError2 = this.ret;
    if (linkMicError2 != null) {
      return new ErrorResponse2(this.ret, buildUnknownFields());
    }
    ListUtils15.missingRequiredFields(linkMicError2, "ret");
    throw null;
  }
}
