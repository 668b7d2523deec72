package app.ui;

import com.squareup.wire.Message;

/**
 * Type argument of the LoginInfo2 message; build() always throws.
 */
public final class LoginInfoBuilder extends Message.Builder<LoginInfo2, LoginInfoBuilder> {
    // Building is not supported for this message.
    @Override
    public LoginInfo2 build() {
        throw new UnsupportedOperationException();
    }
}
