/*
 * Holds a key/value string pair as a Wire message; KeyValueAdapter2 maps key to tag 1 and value to
 * tag 2.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class KeyValue extends Message<KeyValue, KeyValueBuilder2> {
    public static final ProtoAdapter<KeyValue> ADAPTER = new KeyValueAdapter2();
    public String key;
    public String value;

    public KeyValue() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final KeyValueBuilder2 newBuilder() {
        return null;
    }
}
