package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for AuthTokens; build() makes an empty AuthTokens.
 */
public final class AuthTokensBuilder extends Message.Builder<AuthTokens, AuthTokensBuilder> {
    @Override
    public AuthTokens build() {
        return new AuthTokens();
    }
}
