/*
 * A mutable holder for the request's source and byte payload. build() creates a
 * PerceptionInfoRequest only when both are non-null; otherwise it reports the missing field names
 * and throws.
 */
package app.ui;

import com.squareup.wire.Message;

import okio.ByteString;

public final class PerceptionInfoBuilder extends Message.Builder<PerceptionInfoRequest, PerceptionInfoBuilder> {
  public String source;

  public ByteString perceptionInfo;

  @Override
  public PerceptionInfoRequest build() {
    if (source == null || perceptionInfo == null) {
      MessageFieldChecks.missingRequiredFields(source, "source", perceptionInfo, "perception_info");
      throw null;
    }
    return new PerceptionInfoRequest(source,
        perceptionInfo,

        buildUnknownFields());
  }
}
