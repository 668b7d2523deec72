/*
 * Converts AddressInfo2 to and from protobuf wire bytes. decode walks the tags of one
 * length-delimited message and fills tags 1 to 4, while encode and encodedSize emit and measure
 * the same four tags in order. Both sides must agree on tag numbers and adapters, or a round trip
 * scrambles fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AddressInfoAdapter2 extends ProtoAdapter<AddressInfo2> {
    public AddressInfoAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, AddressInfo2.class);
    }
    @Override
    public final AddressInfo2 decode(ProtoReader reader) throws IOException {
        AddressInfo2 info = new AddressInfo2();
        long l = reader.beginMessage();
        while (true) {
            // nextTag returns -1 once the bounds set by beginMessage are reached. If a tag
            // repeats, the later value overwrites the earlier one, so the last one wins.
            int t = reader.nextTag();
            if (t == -1) {
                break;
            }
            switch (t) {
                case 1: info.create_time = ProtoAdapter.INT64.decode(reader); break;
                case 2: info.full_address = ProtoAdapter.STRING.decode(reader); break;
                case 3: info.short_address = ProtoAdapter.STRING.decode(reader); break;
                case 4: info.term_link = ProtoAdapter.STRING.decode(reader); break;
                // Unknown tags are read and discarded rather than stored, so they are lost on
                // re-encode.
                default: reader.peekFieldEncoding().rawProtoAdapter().decode(reader); break;
            }
        }
        reader.endMessage(l);
        return info;
    }

    @Override
    public final int encodedSize(AddressInfo2 s) {
        // This sum must equal the bytes encode writes, and null fields count as zero. For example,
        // create_time 5 and full_address "ab" give 2 + 4 = 6 bytes.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, s.create_time)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, s.full_address)
                + ProtoAdapter.STRING.encodedSizeWithTag(3, s.short_address)
                + ProtoAdapter.STRING.encodedSizeWithTag(4, s.term_link) + s.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, AddressInfo2 s) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, s.create_time);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, s.full_address);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, s.short_address);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, s.term_link);
        writer.writeBytes(s.unknownFields());
    }
}
