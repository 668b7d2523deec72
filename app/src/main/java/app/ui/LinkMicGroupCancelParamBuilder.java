/*
 * Mutable holder for the four LinkMicGroupCancelParam fields, filled by decode or by newBuilder;
 * build succeeds only when all four are non-null.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;

public final class LinkMicGroupCancelParamBuilder extends Message.Builder<LinkMicGroupCancelParam, LinkMicGroupCancelParamBuilder> {
    public String invokeId;

    public LinkMicLinkUser2 target;

    public Long groupChannelId;

    public String source;

    public LinkMicGroupCancelParam build() {
        String invokeId = this.invokeId;
        if (invokeId == null || this.target == null || this.groupChannelId == null || this.source == null) {
            // Wire's check throws an IllegalStateException that lists each null field among those
            // passed, so one call reports every missing field at once.
            Internal.missingRequiredFields(invokeId, "invoke_id", this.target, "target", this.groupChannelId, "group_channel_id", this.source, "source");
            throw null;
        }
        return new LinkMicGroupCancelParam(this.invokeId, this.target, this.groupChannelId, this.source, this.buildUnknownFields());
    }
}
