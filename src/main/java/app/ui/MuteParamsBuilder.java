package app.ui;

import com.squareup.wire.Message;

public final class MuteParamsBuilder extends Message.Builder<MuteParams, MuteParamsBuilder> {
    public Boolean mute;

    public MuteParamsBuilder() {
    }

    public MuteParams build() {
        // If the helper returns, throw null still raises a NullPointerException, so mute is never
        // null.
        if(mute == null) {
            ListUtils15.missingRequiredFields(mute,"mute");
            throw null;
        }
        return new MuteParams(mute, buildUnknownFields());
    }
}
