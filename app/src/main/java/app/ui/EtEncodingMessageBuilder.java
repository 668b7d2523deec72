/*
 * Wire builder whose build produces an EtEncodingMessage with a null et_encoding and the builder's
 * collected unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class EtEncodingMessageBuilder extends Message.Builder<EtEncodingMessage, EtEncodingMessageBuilder> {
    @Override
    public final EtEncodingMessage build() {
        return new EtEncodingMessage(null, buildUnknownFields());
    }
}
