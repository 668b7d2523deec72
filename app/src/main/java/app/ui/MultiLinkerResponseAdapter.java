/*
 * Wire ProtoAdapter for MultiLinkerResponse. decode reads field by field into a
 * MultiLinkerResponseBuilder and finishes with build, which fails when tag 1 never arrived. encode
 * writes ret as tag 1 and then appends the stored unknown bytes unchanged. encodedSize must count
 * exactly those same bytes, since the length prefix written for a length-delimited message depends
 * on it. redact returns a copy that keeps ret and drops the unknown bytes.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class MultiLinkerResponseAdapter extends ProtoAdapter {
    public MultiLinkerResponseAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MultiLinkerResponse.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        MultiLinkerResponseBuilder multiLinkerResponseBuilder = new MultiLinkerResponseBuilder();
        // The matching endMessage(token) after the loop closes this message's scope in the reader;
        // skipping it would leave the reader out of place.
        long token = protoReader.beginMessage();
        while (true) {
            int tag = protoReader.nextTag();
            // The end of this message is signalled by -1.
            if (tag == -1) {
                break;
            }
            if (tag != 1) {
                // Unrecognized tags are decoded by their own wire encoding and kept, not
                // discarded, so they survive a later encode.
                FieldEncoding encoding = protoReader.peekFieldEncoding();
                Object value = encoding.rawProtoAdapter().decode(protoReader);
                multiLinkerResponseBuilder.addUnknownField(tag, encoding, value);
            } else {
                // A repeated tag 1 overwrites the earlier value.
                multiLinkerResponseBuilder.ret = ProtoAdapter.INT64.decode(protoReader);
            }
        }
        protoReader.endMessage(token);
        return multiLinkerResponseBuilder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        MultiLinkerResponse multiLinkerResponse = (MultiLinkerResponse) obj;
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, multiLinkerResponse.ret);
        protoWriter.writeBytes(multiLinkerResponse.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        MultiLinkerResponse multiLinkerResponse = (MultiLinkerResponse) obj;
        // Example: ret 3 takes 2 bytes (tag and one-byte varint), while a negative ret takes 11,
        // plus the unknown bytes.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, multiLinkerResponse.ret) + multiLinkerResponse.unknownFields().size();
    }

    @Override
    public final Object redact(Object obj) {
        MultiLinkerResponseBuilder builder = ((MultiLinkerResponse) obj).newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
