/*
 * Mutable builder for LinkMicRequestWithCallback, filled by the adapter's decode or by newBuilder.
 * build rejects a missing request or callback.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicRequestParamBuilder extends Message.Builder<LinkMicRequestWithCallback, LinkMicRequestParamBuilder> {
  public LinkMicRequest2 request;

  public Long callback;

  public LinkMicRequestParamBuilder() {
  }

  @Override
  public LinkMicRequestWithCallback build() {
    if (request == null
        || callback == null) {
      ProtoInternals.missingRequiredFields(request, "request",
          callback, "callback");
      // If the helper returns, throw null raises a NullPointerException, so build never returns a
      // message with a null field.
      throw null;
    }
    return new LinkMicRequestWithCallback(request, callback, super.buildUnknownFields());
  }
}
