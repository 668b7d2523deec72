/*
 * Mutable builder for LinkRtcStateChangeMessage that produces the message only after the required
 * nested context is set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkRtcStateChangeMessageBuilder extends Message.Builder<LinkRtcStateChangeMessage, LinkRtcStateChangeMessageBuilder> {
    public LinkRtcStateChangeContext2 link_rtc_state_change_context;

    public final LinkRtcStateChangeMessage build() {
        // The context is the only field, so it is the only check before building. Unknown fields
        // are attached through buildUnknownFields.
        if (this.link_rtc_state_change_context != null) {
            return new LinkRtcStateChangeMessage(this.link_rtc_state_change_context, buildUnknownFields());
        }
        ProtoFieldUtils.missingRequiredFields(this.link_rtc_state_change_context, "link_rtc_state_change_context");
        throw null;
    }
}
