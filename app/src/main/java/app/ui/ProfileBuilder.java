package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of ProfileMessage; it declares no fields, so build() makes an empty ProfileMessage.
 */
public final class ProfileBuilder extends Message.Builder<ProfileMessage, ProfileBuilder> {
    @Override
    public ProfileMessage build() {
        return new ProfileMessage();
    }
}
