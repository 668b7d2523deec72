package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for AuthStatus; build() makes an empty AuthStatus.
 */
public final class AuthStatusBuilder extends Message.Builder<AuthStatus, AuthStatusBuilder> {
    @Override
    public AuthStatus build() {
        return new AuthStatus();
    }
}
