/*
 * Wire ProtoAdapter for RetLongC. decode builds through a RetLongCBuilder, so input with no tag 1
 * fails in build. encode writes ret at tag 1 and then the unknown bytes, and encodedSize must
 * count the same bytes because it sets the length prefix. redact keeps ret and drops only the
 * unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class RetLongCAdapter extends ProtoAdapter {
    public RetLongCAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, RetLongC.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        RetLongCBuilder retLongCBuilder = new RetLongCBuilder();
        // Must be paired with endMessage(token) after the loop so the reader leaves this message's
        // bounds correctly.
        long token = protoReader.beginMessage();
        while (true) {
            int tag = protoReader.nextTag();
            // -1 marks the end of this message's fields.
            if (tag == -1) {
                break;
            }
            if (tag != 1) {
                // Unknown tags are read by their wire encoding and kept, so encode writes them
                // back out.
                FieldEncoding encoding = protoReader.peekFieldEncoding();
                Object value = encoding.rawProtoAdapter().decode(protoReader);
                retLongCBuilder.addUnknownField(tag, encoding, value);
            } else {
                // If tag 1 appears more than once, the last value read is kept.
                retLongCBuilder.ret = ProtoAdapter.INT64.decode(protoReader);
            }
        }
        protoReader.endMessage(token);
        return retLongCBuilder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        RetLongC retLongC = (RetLongC) obj;
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, retLongC.ret);
        protoWriter.writeBytes(retLongC.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        RetLongC retLongC = (RetLongC) obj;
        // Example: ret 10 is 2 bytes (tag plus a single varint byte), a negative ret is 11, plus
        // the unknown bytes.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, retLongC.ret) + retLongC.unknownFields().size();
    }

    @Override
    public final Object redact(Object obj) {
        RetLongCBuilder builder = ((RetLongC) obj).newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
