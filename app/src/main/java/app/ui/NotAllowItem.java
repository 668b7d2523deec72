/*
 * Immutable protobuf message with two optional string fields, a key and a reason, plus any
 * unrecognized fields kept as raw bytes. NotAllowItemAdapter reads and writes it, and
 * NotAllowItemBuilder assembles it while decoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class NotAllowItem extends Message<NotAllowItem, NotAllowItemBuilder> {
    public static final ProtoAdapter<NotAllowItem> ADAPTER = new NotAllowItemAdapter();
    public String key;
    public String reason;

    @Override 
    public NotAllowItemBuilder newBuilder() {
        return null;
    }

    public NotAllowItem(String key, String reason) {
        this(key, reason, ByteString.EMPTY);
    }

    public NotAllowItem(String key, String reason, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.key = key;
        this.reason = reason;
    }
}
