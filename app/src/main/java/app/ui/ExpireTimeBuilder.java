package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in ExpireTime's generics; declares no members of its own.
 */
public final class ExpireTimeBuilder extends Message.Builder<ExpireTime, ExpireTimeBuilder> {
    @Override
    public ExpireTime build() {
        return new ExpireTime();
    }
}
