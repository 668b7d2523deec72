/*
 * Mutable collector for room id, token and extension info that produces an immutable
 * LinkMicInteractForwardStreamConfiguration2.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicInteractForwardStreamConfigurationBuilder extends Message.Builder<LinkMicInteractForwardStreamConfiguration2, LinkMicInteractForwardStreamConfigurationBuilder> {
    public String roomId;
    public String rtcExtInfo;
    public String token;

    public final LinkMicInteractForwardStreamConfiguration2 build() {
        String room_id = this.roomId;
        // All three fields are required. Any null among them sends every name/value pair to the
        // report call, including the ones already set.
        if (room_id == null || this.token == null || this.rtcExtInfo == null) {
            // Reports the required fields that are still unset.
            EmptyListHolder.missingRequiredFields(new Object[]{this.roomId, "room_id", this.token, "token", this.rtcExtInfo, "rtc_ext_info"});
            // If the report call returns, throw null raises a NullPointerException, so build never
            // returns an incomplete message.
            throw null;
        }
        return new LinkMicInteractForwardStreamConfiguration2(room_id, this.token, this.rtcExtInfo, super.buildUnknownFields());
    }
}
