/*
 * Wire message pairing two optional strings, developer_token at tag 1 and user_token at tag 2,
 * encoded through the shared AuthTokensAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AuthTokens extends Message<AuthTokens, AuthTokensBuilder> {
    public static final ProtoAdapter<AuthTokens> ADAPTER = new AuthTokensAdapter();

    /**
     * Null means tag 1 is omitted when encoding.
     */
    public String developer_token;

    public String user_token;

    public AuthTokens() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public final Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public AuthTokensBuilder newTypedBuilder() {
        return null;
    }
}
