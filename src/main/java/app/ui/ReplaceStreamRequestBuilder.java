/*
 * Gathers the two stream ids and the subscribe type for a ReplaceStreamRequest, each assigned
 * directly, along with any unknown fields. build() yields a request only once all three are set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ReplaceStreamRequestBuilder extends Message.Builder<ReplaceStreamRequest, ReplaceStreamRequestBuilder> {
  public String originStreamId;

  public String replaceStreamId;

  public AuxStreamSubscribeTypePb replaceStreamType;

  @Override
  public ReplaceStreamRequest build() {
    // Any single null takes this branch. Each value is passed with its proto field name to
    // ProtoChecks.missingRequiredFields before the branch ends in a throw.
    if (originStreamId == null
        || replaceStreamId == null
        || replaceStreamType == null) {
      ProtoChecks.missingRequiredFields(originStreamId, "origin_stream_id",
          replaceStreamId, "replace_stream_id",
          replaceStreamType, "replace_stream_type");
      throw null;
    }
    return new ReplaceStreamRequest(originStreamId, replaceStreamId, replaceStreamType, super.buildUnknownFields());
  }
}
