/*
 * Holds the flag until build() creates the immutable MuteParams; build throws if the flag is
 * unset.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class MuteParamsBuilder extends Message.Builder<MuteParams, MuteParamsBuilder> {
    public Boolean mute;

    public MuteParamsBuilder() {
    }

    public MuteParams build() {
        if(mute == null) {
            // Throws naming the missing field; the throw after it only ends the branch.
            Internal.missingRequiredFields(mute,"mute");
            throw null;
        }
        return new MuteParams(mute, buildUnknownFields());
    }
}
