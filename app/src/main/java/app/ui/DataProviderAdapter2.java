/*
 * Encodes and decodes DataProvider4 with Wire as a length-delimited message whose only known field
 * is string number 1. encodedSize and encode use the same field number, so a decoded value
 * round-trips.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final  class DataProviderAdapter2 extends ProtoAdapter<DataProvider4> {
    public DataProviderAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, DataProvider4.class);
    }

    @Override
    public int encodedSize(DataProvider4 value) {
        // A null field adds nothing. The string "abc" costs one key byte, one length byte and
        // three data bytes, 5 in all.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.data_provider) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DataProvider4 value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.data_provider);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public DataProvider4 decode(ProtoReader reader) throws IOException {
        DataProvider4 message = new DataProvider4();
        long start = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(start);
                return message;
            } else if (tag != 1) {
                // Any other field number is read according to its wire encoding and thrown away,
                // so it is not kept in the message.
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
                message.data_provider = ProtoAdapter.STRING.decode(reader);
            }
        }
    }
}
