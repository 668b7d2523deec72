/*
 * Mutable builder for LinkMicJoinGroupParams, filled field by field by the adapter's decode or by
 * callers. build turns it into the immutable message only when all seven fields are set.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;

public final class LinkMicJoinGroupParamsBuilder extends Message.Builder<LinkMicJoinGroupParams, LinkMicJoinGroupParamsBuilder> {
    public String algoRequestId;
    public Boolean checkPerceptionCenter;
    public Boolean needWithdraw;
    public Long sourceType;
    public LinkMicCohostStreamConfig2 streamConfig;
    public Long tagType;
    public String tagValue;

    @Override
    public LinkMicJoinGroupParams build() {
        // A single null among the seven required fields makes build fail.
        if (this.sourceType == null || this.checkPerceptionCenter == null || this.tagType == null || this.tagValue == null || this.needWithdraw == null || this.algoRequestId == null || this.streamConfig == null) {
            // Passes each value with its wire name so the resulting exception lists exactly the
            // fields that are null; the call fails rather than returning a message with a null
            // required field.
            Internal.missingRequiredFields(this.sourceType, "source_type", this.checkPerceptionCenter, "check_perception_center", this.tagType, "tag_type", this.tagValue, "tag_value", this.needWithdraw, "need_withdraw", this.algoRequestId, "algo_request_id", this.streamConfig, "stream_config");
            throw null;
        }
        // buildUnknownFields turns the unknown fields gathered during decoding into the bytes the
        // message keeps.
        return new LinkMicJoinGroupParams(this.sourceType, this.checkPerceptionCenter, this.tagType, this.tagValue, this.needWithdraw, this.algoRequestId, this.streamConfig, buildUnknownFields());
    }
}
