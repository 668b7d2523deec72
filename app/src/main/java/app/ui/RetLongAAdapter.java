/*
 * Wire ProtoAdapter for RetLongA. decode fills a RetLongABuilder and calls its build, which
 * rejects input without tag 1. encode emits tag 1 and then the retained unknown bytes, and
 * encodedSize has to report the same total because it drives the length prefix. redact keeps ret
 * and removes the unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class RetLongAAdapter extends ProtoAdapter {
    public RetLongAAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, RetLongA.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        RetLongABuilder retLongABuilder = new RetLongABuilder();
        // This token must be returned to endMessage after the loop so the reader exits the message
        // at the right position.
        long token = protoReader.beginMessage();
        while (true) {
            int tag = protoReader.nextTag();
            // -1 means there are no more fields in this message.
            if (tag == -1) {
                break;
            }
            if (tag != 1) {
                // Other tags are decoded by their wire type and stored as unknown fields, so they
                // are re-emitted on encode.
                FieldEncoding encoding = protoReader.peekFieldEncoding();
                Object value = encoding.rawProtoAdapter().decode(protoReader);
                retLongABuilder.addUnknownField(tag, encoding, value);
            } else {
                // Later occurrences of tag 1 replace earlier ones.
                retLongABuilder.ret = ProtoAdapter.INT64.decode(protoReader);
            }
        }
        protoReader.endMessage(token);
        return retLongABuilder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        RetLongA retLongA = (RetLongA) obj;
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, retLongA.ret);
        protoWriter.writeBytes(retLongA.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        RetLongA retLongA = (RetLongA) obj;
        // Example: ret 7 is 2 bytes (tag plus one varint byte), and a negative ret is 11, plus the
        // unknown bytes.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, retLongA.ret) + retLongA.unknownFields().size();
    }

    @Override
    public final Object redact(Object obj) {
        RetLongABuilder builder = ((RetLongA) obj).newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
