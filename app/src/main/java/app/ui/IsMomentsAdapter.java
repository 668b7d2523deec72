/*
 * Reads and writes IsMoments in protobuf wire form: field 1 is the int32 is_moments, decode skips
 * every other field, and encode writes field 1 followed by the message's stored unknown-field
 * bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class IsMomentsAdapter extends ProtoAdapter {
    public IsMomentsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, IsMoments.class);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        IsMoments value = new IsMoments();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // nextTag returns -1 at the end of the current message, which ends the loop before
            // endMessage closes it.
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                value.is_moments = ProtoAdapter.INT32.decode(reader);
            } else {
                FieldEncoding encoding = reader.peekFieldEncoding();
                // Unknown fields are read with their own encoding only to advance the reader, and
                // the value is discarded rather than kept.
                encoding.rawProtoAdapter().decode(reader);
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public void encode(ProtoWriter writer, Object o) throws IOException {
        IsMoments value = (IsMoments) o;
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.is_moments);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(Object o) {
        IsMoments value = (IsMoments) o;
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.is_moments)
               + value.unknownFields().size();
    }
}
