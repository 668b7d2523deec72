/*
 * Mutable holder for the LinkMicMute fields, used by decode and newBuilder(). build() succeeds
 * only when both linkMicId and isMute are non-null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicMuteBuilder extends Message.Builder<LinkMicMute, LinkMicMuteBuilder> {
    public String linkMicId;
    public Boolean isMute;

    @Override
    public final LinkMicMute build() {
        if (this.linkMicId != null) {
            Boolean bool = this.isMute;
            if (bool != null) {
                return new LinkMicMute(this.linkMicId, bool, buildUnknownFields());
            }
        }
        // Reports the required fields that are still null
        EmptyListHolder.missingRequiredFields(this.linkMicId, "link_mic_id", this.isMute, "is_mute");
        // If the report call returns, throw null raises a NullPointerException. It also keeps the
        // compiler from requiring a return value.
        throw null;
    }
}
