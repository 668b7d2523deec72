/*
 * Collects the two required fields of a StreamMuteMessage during decoding or editing. build
 * refuses to produce a message unless both stream_id and mute are set, ending in an exception
 * instead.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class StreamMuteParamBuilder extends
    Message.Builder<StreamMuteMessage, StreamMuteParamBuilder> {
  public String streamId;

  public Boolean mute;

  @Override
  public StreamMuteMessage build() {
    String str = this.streamId;
    if (str == null || this.mute == null) {
      Internal.missingRequiredFields(str, "stream_id", this.mute, "mute");
      throw null;
    }
    return new StreamMuteMessage(this.streamId, this.mute, buildUnknownFields());
  }
}
