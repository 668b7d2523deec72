/*
 * Plain holder for one key string and one value string, which KeyValueAdapter.decode fills field
 * by field. New instances start with no unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class KeyValueMessage extends Message<KeyValueMessage, KeyValueBuilder> {
    public static final ProtoAdapter<KeyValueMessage> ADAPTER = new KeyValueAdapter();
    public String key;
    public String value;

    public final KeyValueBuilder createBuilder() {
        return null;
    }

    public final Message.Builder newBuilder() {
        createBuilder();
        return null;
    }

    public KeyValueMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
