/*
 * Mutable holder for MuteMessage's one field. build() returns a message only when isMute is
 * non-null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class MuteMessageBuilder extends Message.Builder<MuteMessage, MuteMessageBuilder> {
    public Boolean isMute;

    @Override
    public final MuteMessage build() {
        Boolean bool = this.isMute;
        if (bool != null) {
            return new MuteMessage(bool, buildUnknownFields());
        }
        // Reports the required field that is still null
        EmptyListHolder.missingRequiredFields(bool, "is_mute");
        // If the report call returns, throw null raises a NullPointerException in place of a
        // return.
        throw null;
    }
}
