/*
 * Builder type named as the second type argument of SecretReplyResponse's Message base.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SecretReplyResponseBuilder extends Message.Builder<SecretReplyResponse, SecretReplyResponseBuilder> {
    @Override
    public SecretReplyResponse build() {
        return null;
    }
}
