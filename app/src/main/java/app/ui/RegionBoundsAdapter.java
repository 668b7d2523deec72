/*
 * Sizes and decodes RegionBounds in protobuf wire format, mapping tags 1–4 to start, end, top and
 * bottom as int32 varints. decode keeps reading tags until the reader signals the end, and a
 * repeated tag overwrites the field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RegionBoundsAdapter extends ProtoAdapter {
    public RegionBoundsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, RegionBounds.class);
    }

    @Override
    public final int encodedSize(Object value) {
        RegionBounds regionBounds = (RegionBounds) value;

        // int32 is a plain varint: start = 5 adds 1 + 1 = 2 bytes and start = 200 adds 1 + 2 = 3.
        // A negative value is sign-extended to 64 bits, so it adds 1 + 10 = 11.
        return ((((ProtoAdapter.INT32.encodedSizeWithTag(1, regionBounds.start) + ProtoAdapter.INT32.encodedSizeWithTag(2, regionBounds.end)) + ProtoAdapter.INT32.encodedSizeWithTag(3, regionBounds.top)) + ProtoAdapter.INT32.encodedSizeWithTag(4, regionBounds.bottom)) + regionBounds.unknownFields().size());
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        RegionBounds result = new RegionBounds();

        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // A tag of -1 means this message's bytes are used up; the token from beginMessage then
            // closes it.
            if (tag == -1) {
                reader.endMessage(token);
                return result;
            }
            switch (tag) {
                case 1:
                    result.start = ProtoAdapter.INT32.decode(reader);
                    break;
                case 2:
                    result.end = ProtoAdapter.INT32.decode(reader);
                    break;
                case 3:
                    result.top = ProtoAdapter.INT32.decode(reader);
                    break;
                case 4:
                    result.bottom = ProtoAdapter.INT32.decode(reader);
                    break;
                default:
                    // Tags other than 1–4 are decoded with the raw adapter for their wire type
                    // only to skip them.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    fieldEncoding.rawProtoAdapter().decode(reader);
            }
        }
    }
}
