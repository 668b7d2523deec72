/*
 * Sizes, encodes and decodes EntityListMessage, treating tag 1 as a repeated nested
 * DeclarationMessage field. Each list element becomes its own tagged, length-delimited record.
 * encodedSize and encode cover the same fields, so the size matches the output.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class EntityListMessageAdapter extends ProtoAdapter {
    public EntityListMessageAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, EntityListMessage.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        EntityListMessage entityListMessage = (EntityListMessage) obj;
        // With three entries, the size is three tag-plus-length-plus-body chunks plus the
        // unknown-field bytes. An empty list contributes zero.
        return DeclarationMessage.ADAPTER.asRepeated().encodedSizeWithTag(1, entityListMessage.entity_list) + entityListMessage.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        EntityListMessage entityListMessage = (EntityListMessage) obj;
        DeclarationMessage.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, entityListMessage.entity_list);
        protoWriter.writeBytes(entityListMessage.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        EntityListMessage entityListMessage = new EntityListMessage();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                // Each tag-1 record decodes one DeclarationMessage and appends it, so the order on
                // the wire is the order in the list.
                entityListMessage.entity_list.add(DeclarationMessage.ADAPTER.decode(protoReader));
            }
        }
        protoReader.endMessage(beginMessage);
        return entityListMessage;
    }
}
