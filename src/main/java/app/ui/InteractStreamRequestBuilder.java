/*
 * Collects the config and unknown fields for an InteractStreamRequest. build() refuses to produce
 * a request without a config.
 */
package app.ui;

import com.squareup.wire.Message;

public final class InteractStreamRequestBuilder extends Message.Builder<InteractStreamRequest, InteractStreamRequestBuilder> {
  public LinkMicRtcInteractStreamConfig2 config;

  @Override
  public InteractStreamRequest build() {
    if (config == null) {
      ProtoChecks.missingRequiredFields(config, "config");
      throw null;
    }
    // Unknown fields gathered through addUnknownField(s) are carried into the message as bytes.
    return new InteractStreamRequest(config, super.buildUnknownFields());
  }
}
