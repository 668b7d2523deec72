/*
 * Message with two optional int32 values, status and is_collected, which CollectionStatusAdapter,
 * held in ADAPTER, reads and writes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CollectionStatus extends Message<CollectionStatus, CollectionStatusBuilder> {
    public static final ProtoAdapter<CollectionStatus> ADAPTER = new CollectionStatusAdapter();

    /**
     * Carried under tag 2 despite being declared first; status uses tag 1.
     */
    public Integer is_collected;
    public Integer status;

    public CollectionStatus() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public CollectionStatusBuilder newTypedBuilder() {
        return null;
    }
}
