/*
 * Wire message that carries one key string and one value string, serialized by
 * KeyValuePairAdapter. Both start null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class KeyValuePair extends Message<KeyValuePair, KeyValuePairBuilder> {
    public static final ProtoAdapter<KeyValuePair> ADAPTER = new KeyValuePairAdapter();
    public String key;
    public String value;

    public KeyValuePair() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // No builder is available for this message.
    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public KeyValuePairBuilder newTypedBuilder() {
        return null;
    }
}
