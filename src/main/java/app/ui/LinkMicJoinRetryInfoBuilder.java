/*
 * Mutable builder that collects LinkMicJoinRetryInfo fields and produces the immutable message
 * once retry_count is set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicJoinRetryInfoBuilder extends Message.Builder<LinkMicJoinRetryInfo, LinkMicJoinRetryInfoBuilder> {
    public LinkMicJoinChannelRspBizExtra biz_extra;
    public Long retry_count;

    public final LinkMicJoinRetryInfo build() {
        // Only retry_count is checked; biz_extra may stay null.
        if (this.retry_count != null) {
            return new LinkMicJoinRetryInfo(this.biz_extra, this.retry_count, buildUnknownFields());
        }
        ProtoFieldUtils.missingRequiredFields(this.retry_count, "retry_count");
        throw null;
    }
}
