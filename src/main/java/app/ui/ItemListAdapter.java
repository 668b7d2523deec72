/*
 * Wire ProtoAdapter for ItemList that computes the encoded size and decodes field 1 as repeated
 * TransitNotice messages. Decoding walks the tags between beginMessage and endMessage and skips
 * unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ItemListAdapter extends ProtoAdapter<ItemList> {
    public ItemListAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ItemList.class);
    }

    @Override
    public int encodedSize(ItemList value) {
        // The size is the repeated tag-1 size of all items plus the bytes of the unknown fields
        // retained on the message.
        return TransitNotice.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
                + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ItemList value) {
        // Encoding writes nothing.
    }

    @Override
    public ItemList decode(ProtoReader reader) {
        ItemList message = new ItemList();
        // The token from beginMessage must be handed to endMessage, which closes the same nested
        // message.
        long token = reader.beginMessage();
        while (true) {
            int fieldTag = reader.nextTag();
            // nextTag returns -1 once the message's bytes are used up.
            if (fieldTag == -1) {
                break;
            }
            switch (fieldTag) {
                case 1:
                    message.items.add(TransitNotice.ADAPTER.decode(reader));
                    break;
                default:
                    // Unknown tags are consumed with the raw adapter for their wire encoding and
                    // the value is discarded, so the reader stays aligned.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }
        reader.endMessage(token);
        return message;
    }
}
