package app.ui;

import com.squareup.wire.Message;

/**
 * Type argument of the LoginHistory message; build() always throws.
 */
public final class LoginHistoryBuilder extends Message.Builder<LoginHistory, LoginHistoryBuilder> {
    // Building is not supported for this message.
    @Override
    public LoginHistory build() {
        throw new UnsupportedOperationException();
    }
}
