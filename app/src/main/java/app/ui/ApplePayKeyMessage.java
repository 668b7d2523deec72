/*
 * Wire message with one mutable string field, `apple_pay_pub_key`, serialized through the shared
 * ADAPTER. Each instance starts with empty unknown fields and is filled in by the adapter's
 * decode.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ApplePayKeyMessage extends Message<ApplePayKeyMessage, ApplePayKeyBuilder> {
    public static final ProtoAdapter<ApplePayKeyMessage> ADAPTER = new ApplePayKeyAdapter();
    public String apple_pay_pub_key;

    public ApplePayKeyMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override  // com.squareup.wire.Message
    public ApplePayKeyBuilder newBuilder() {
        return null;
    }
}
