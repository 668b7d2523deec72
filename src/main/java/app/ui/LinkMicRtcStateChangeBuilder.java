/*
 * Mutable builder gathering the id, arch type, nested context and unknown fields for a
 * LinkMicRtcStateChangeInfo.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicRtcStateChangeBuilder extends Message.Builder<LinkMicRtcStateChangeInfo, LinkMicRtcStateChangeBuilder> {
    public ArchType linkArchType;
    public String linkMicId;
    public UserLinkRtcStateChangeContext userLinkRtcStateChangeContext;

    public final LinkMicRtcStateChangeInfo build() {
        String str = this.linkMicId;
        // All three fields are required, so build fails if any one of them is null.
        if (str == null || this.linkArchType == null || this.userLinkRtcStateChangeContext == null) {
            // Passes each value with its field name so the helper can name those that are null.
            // throw null ensures build does not return if the helper returns.
            ListUtils15.missingRequiredFields(str, "link_mic_id", this.linkArchType, "link_arch_type", this.userLinkRtcStateChangeContext, "user_link_rtc_state_change_context");
            throw null;
        }
        return new LinkMicRtcStateChangeInfo(this.linkMicId, this.linkArchType, this.userLinkRtcStateChangeContext, buildUnknownFields());
    }
}
