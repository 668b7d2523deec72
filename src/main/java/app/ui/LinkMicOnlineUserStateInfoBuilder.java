/*
 * Mutable builder for the online-user-state message, filled by the adapter's decode loop or by
 * newBuilder(). build() refuses to produce a message unless both required fields are set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicOnlineUserStateInfoBuilder extends Message.Builder<LinkMicOnlineUserStateInfo, LinkMicOnlineUserStateInfoBuilder> {
    public LinkMicOnlineUserState online_user_state;
    public String link_mic_id;

    @Override
    public final LinkMicOnlineUserStateInfo build() {
        if (this.online_user_state == null
                || this.link_mic_id == null) {
            // reports the missing required fields
            _0xMF.LJII(
                    this.online_user_state, "online_user_state",
                    this.link_mic_id, "link_mic_id");
            // In Java, throw null raises a NullPointerException, so if the report call returns
            // normally, build() still never returns a message with a missing field.
            throw null;
        }
        // Attaches whatever unknown fields were collected while decoding.
        return new LinkMicOnlineUserStateInfo(this.online_user_state, this.link_mic_id, this.buildUnknownFields());
    }
}
