/*
 * Reads ChunkResponse values from protobuf bytes. Tag 1 maps to code, 2 to message, 3 to a nested
 * CheckoutInfo and 4 to chunk_index. Decoding builds one ChunkResponse and assigns fields as their
 * tags arrive, so a repeated tag keeps the last value read. The size calculation adds each field
 * with its tag, plus the message's unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ChunkResponseAdapter extends ProtoAdapter {
    public ChunkResponseAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ChunkResponse.class);
    }

    public int encodedSize(Object value) {
        ChunkResponse response = (ChunkResponse) value;
        // Wire's tagged size helpers count a null field as zero bytes, so unset fields add
        // nothing.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, response.code) + ProtoAdapter.STRING.encodedSizeWithTag(2, response.message) + CheckoutInfo.ADAPTER.encodedSizeWithTag(3, response.data) + ProtoAdapter.INT32.encodedSizeWithTag(4, response.chunk_index) + response.unknownFields().size();
    }

    public void encode(ProtoWriter writer, Object value) {
    }

    public Object decode(ProtoReader reader) throws IOException {
        ChunkResponse response = new ChunkResponse();
        long token = reader.beginMessage();

        while (true) {
            int tag = reader.nextTag();
            // nextTag returns -1 once this message's bytes are used up. endMessage then closes the
            // scope that beginMessage opened.
            if (tag == -1) {
                reader.endMessage(token);
                return response;
            }

            if (tag != 1) {
                if (tag != 2) {
                    if (tag != 3) {
                        if (tag != 4) {
                            // Any other tag is read with the adapter for its wire encoding and
                            // then dropped. Reading it keeps the reader aligned with the next
                            // field.
                            reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        } else {
                            response.chunk_index = ProtoAdapter.INT32.decode(reader);
                        }
                    } else {
                        response.data = CheckoutInfo.ADAPTER.decode(reader);
                    }
                } else {
                    response.message = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                response.code = ProtoAdapter.INT32.decode(reader);
            }
        }
    }
}
