/*
 * Mutable holder for the two required fields of RtcConnectionInfo. build returns a message only
 * when both rtcConnectionState and linkMicId are set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class RtcConnectionInfoBuilder extends Message.Builder<app.ui.RtcConnectionInfo, app.ui.RtcConnectionInfoBuilder> {
    public String linkMicId;

    public LinkMicRtcConnectionState rtcConnectionState;

    
    @Override
	public final app.ui.RtcConnectionInfo build() {
        LinkMicRtcConnectionState linkMicRtcConnectionState = this.rtcConnectionState;
        if (linkMicRtcConnectionState != null && this.linkMicId != null) {
            return new app.ui.RtcConnectionInfo(this.rtcConnectionState, this.linkMicId, buildUnknownFields());
        }
        // When either field is null, both values are passed with their proto field names to
        // EmptyListHolder.missingRequiredFields, and this path never returns a message.
        EmptyListHolder.missingRequiredFields(linkMicRtcConnectionState, "rtc_connection_state", this.linkMicId, "link_mic_id");
        throw null;
    }
}
