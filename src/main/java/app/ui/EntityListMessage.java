/*
 * Wire protobuf message holding a repeated list of DeclarationMessage entries under tag 1,
 * serialized through the ADAPTER created when the class loads.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class EntityListMessage extends Message<EntityListMessage, EntityListMessageBuilder> {
    public static final ProtoAdapter<EntityListMessage> ADAPTER = new EntityListMessageAdapter();

    /**
     * Decoding appends one element to this list for each tag-1 record, in wire order.
     */
    public List<DeclarationMessage> entity_list = ListUtils15.emptyList();

    public EntityListMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        return newEntityListMessageBuilder();
    }

    public EntityListMessageBuilder newEntityListMessageBuilder() {
        return null;
    }
}
