/*
 * Wire adapter for PublishRequest4 that writes the context_info message under field 1 and each
 * PublishItem under field 2. It hands the nested bytes to Timestamp.ADAPTER and
 * PublishItem.ADAPTER.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final  class PublishRequestAdapter extends ProtoAdapter<PublishRequest4> {
    public PublishRequestAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PublishRequest4.class);
    }

    @Override
    public int encodedSize(PublishRequest4 value) {
        // asRepeated sums one keyed, length-prefixed record per element: one item with id "ab"
        // costs 1 + 1 + 4 = 6 bytes, and two such items cost 12.
        return Timestamp.ADAPTER.encodedSizeWithTag(1, value.context_info) + PublishItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.publish_seq) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PublishRequest4 value) throws IOException {
        Timestamp.ADAPTER.encodeWithTag(writer, 1, value.context_info);
        // Each list element is written as its own field-2 record, keeping list order.
        PublishItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.publish_seq);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public PublishRequest4 decode(ProtoReader reader) throws IOException {
        PublishRequest4 message = new PublishRequest4();
        long start = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(start);
                return message;
            } else if (tag == 1) {
                message.context_info = Timestamp.ADAPTER.decode(reader);
            } else if (tag != 2) {
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
                // Every field-2 record appends one PublishItem, so repeated occurrences build the
                // list in wire order.
                message.publish_seq.add(PublishItem.ADAPTER.decode(reader));
            }
        }
    }
}
