/*
 * Wire message with three strings, key, collection_point and collection_flow, which
 * CollectionPointAdapter reads and writes. A new instance has every field null and no unknown
 * fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CollectionPoint extends Message<CollectionPoint, CollectionPointBuilder> {
    public static final ProtoAdapter<CollectionPoint> ADAPTER = new CollectionPointAdapter();
    public String collection_flow;
    public String collection_point;
    /**
     * Fields are public and mutable, so code fills them by direct assignment instead of through a
     * builder.
     */
    public String key;

    public CollectionPoint() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // No builder is available for this message.
    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public CollectionPointBuilder newTypedBuilder() {
        return null;
    }
}
