/*
 * Builder type bound to PublishRequest4 through its Message base's type parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PublishRequestBuilder extends Message.Builder<PublishRequest4, PublishRequestBuilder> {
    @Override
    public PublishRequest4 build() {
        return null;
    }
}
