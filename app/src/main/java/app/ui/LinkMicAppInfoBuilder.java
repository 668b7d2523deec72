/*
 * A mutable holder for the three values of a LinkMicAppInfo2, filled by the decoder or by
 * newBuilder. build turns them, plus any added unknown fields, into the immutable message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicAppInfoBuilder extends Message.Builder<LinkMicAppInfo2, LinkMicAppInfoBuilder> {
    public Long appId;
    public String channel;
    public Long liveId;

    @Override // com.squareup.wire.Message.Builder
    public final LinkMicAppInfo2 build() {
        Long l = this.appId;
        // All three fields are required. When any of them is null, the values and their names are
        // passed on for reporting, and build never returns normally.
        if (l == null || this.liveId == null || this.channel == null) {
            EmptyListHolder.missingRequiredFields(l, "app_id", this.liveId, "live_id", this.channel, "channel");
            throw null;
        }
        return new LinkMicAppInfo2(l, this.liveId, this.channel, buildUnknownFields());
    }
}
