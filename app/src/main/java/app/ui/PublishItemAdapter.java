/*
 * Wire adapter for PublishItem that writes only the id string under field 1. When reading, it
 * takes id from field 1 and skips every other field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final  class PublishItemAdapter extends ProtoAdapter<PublishItem> {
    public PublishItemAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PublishItem.class);
    }

    @Override
    public int encodedSize(PublishItem value) {
        // For id "a1b2" the size is 1 key byte + 1 length byte + 4 bytes = 6; a null id gives 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PublishItem value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public PublishItem decode(ProtoReader reader) throws IOException {
        PublishItem message = new PublishItem();
        long start = reader.beginMessage();
        // Loops until nextTag returns -1; if field 1 appears more than once, the last value read
        // wins.
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(start);
                return message;
            } else if (tag != 1) {
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
                message.id = ProtoAdapter.STRING.decode(reader);
            }
        }
    }
}
