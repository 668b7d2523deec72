/*
 * Mutable builder for LinkMicPermitJoinGroupParams, filled by the adapter's decode or by callers.
 * build produces the message only when all four required fields are set.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;

public final class LinkMicPermitJoinGroupParamsBuilder extends Message.Builder<LinkMicPermitJoinGroupParams, LinkMicPermitJoinGroupParamsBuilder> {
    public String algoRequestId;
    public Long replyStatus;
    public Long sourceType;
    public LinkMicCohostStreamConfig2 streamConfig;

    @Override
    public LinkMicPermitJoinGroupParams build() {
        Long replyStatus2 = this.replyStatus;
        // Any one of the four fields being null is enough to fail.
        if (replyStatus2 == null || this.sourceType == null || this.algoRequestId == null || this.streamConfig == null) {
            // Pairs each value with its wire name so the exception lists only the null fields; the
            // call fails rather than returning an incomplete message.
            Internal.missingRequiredFields(replyStatus2, "reply_status", this.sourceType, "source_type", this.algoRequestId, "algo_request_id", this.streamConfig, "stream_config");
            throw null;
        }
        // buildUnknownFields turns the collected unknown fields into the bytes stored on the
        // message.
        return new LinkMicPermitJoinGroupParams(this.replyStatus, this.sourceType, this.algoRequestId, this.streamConfig, buildUnknownFields());
    }
}
