/*
 * Builds PlayModeRequest from a directly assigned mode and any unknown fields. It stops in build()
 * when mode is null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PlayModeRequestBuilder extends Message.Builder<PlayModeRequest, PlayModeRequestBuilder> {
  public LinkMicPlayMode mode;

  @Override
  public PlayModeRequest build() {
    if (mode == null) {
      ProtoChecks.missingRequiredFields(mode, "mode");
      throw null;
    }
    return new PlayModeRequest(mode, super.buildUnknownFields());
  }
}
