/*
 * Wire adapter that writes FieldDescription as field 1 (int32) then field 2 (string). It reads
 * them back in any order by dispatching on each tag until the reader reports the message end.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final  class FieldDescriptionAdapter extends ProtoAdapter<FieldDescription> {
    public FieldDescriptionAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, FieldDescription.class);
    }

    @Override
    public int encodedSize(FieldDescription value) {
        // For example, field 5 and description "ab" give 2 + 4 = 6 bytes, while a negative int32
        // takes a 10-byte varint plus its key. unknownFields is the empty ByteString passed by
        // this class's constructor, so it adds 0.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.field) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.description) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FieldDescription value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.field);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public FieldDescription decode(ProtoReader reader) throws IOException {
        FieldDescription message = new FieldDescription();
        long start = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(start);
                return message;
            } else if (tag == 1) {
                message.field = ProtoAdapter.INT32.decode(reader);
            } else if (tag != 2) {
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
                message.description = ProtoAdapter.STRING.decode(reader);
            }
        }
    }
}
