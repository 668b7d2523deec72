/*
 * Protobuf message with a single optional string id in field 1. PublishItemAdapter encodes and
 * decodes it, and it serves as the element type of PublishRequest4's publish_seq list.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PublishItem extends Message<PublishItem, PublishItemBuilder> {
    public static final ProtoAdapter<PublishItem> ADAPTER = new PublishItemAdapter();
    public String id;

    public PublishItem() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder() ;
        return null;
    }

    public PublishItemBuilder newTypedBuilder() {
        return null;
    }


}
