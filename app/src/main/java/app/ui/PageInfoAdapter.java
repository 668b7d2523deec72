/*
 * Converts PageInfo6 to and from protobuf bytes, with has_before under tag 1, has_next under tag 2
 * and curr_page under tag 3. decode accepts tags in any order. encode writes them in ascending
 * order. encodedSize must sum exactly what encode writes, because Wire prefixes a nested message
 * with that length.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PageInfoAdapter extends ProtoAdapter {
    public PageInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PageInfo6.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        PageInfo6 pageInfo6 = new PageInfo6();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return pageInfo6;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        // Unrecognised tags are read with the adapter for their wire type and
                        // thrown away, which keeps the reader aligned on the next key.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    } else {
                        pageInfo6.curr_page = ProtoAdapter.INT64.decode(reader);
                    }
                } else {
                    pageInfo6.has_next = ProtoAdapter.BOOL.decode(reader);
                }
            } else {
                pageInfo6.has_before = ProtoAdapter.BOOL.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object message) throws IOException {
        PageInfo6 pageInfo6 = (PageInfo6) message;
        // One BOOL adapter serves both flags; a null flag writes nothing, so a field's absence
        // survives a round trip.
        ProtoAdapter<Boolean> protoAdapter = ProtoAdapter.BOOL;
        protoAdapter.encodeWithTag(protoWriter, 1, pageInfo6.has_before);
        protoAdapter.encodeWithTag(protoWriter, 2, pageInfo6.has_next);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, pageInfo6.curr_page);
        protoWriter.writeBytes(pageInfo6.unknownFields());
    }

    @Override
    public final int encodedSize(Object message) {
        PageInfo6 pageInfo6 = (PageInfo6) message;
        ProtoAdapter<Boolean> protoAdapter = ProtoAdapter.BOOL;
        // Example: has_before false, has_next true and curr_page 300 give 2 + 2 + 3 = 7 bytes,
        // because 300 needs a two-byte varint.
        return protoAdapter.encodedSizeWithTag(1, pageInfo6.has_before) + protoAdapter.encodedSizeWithTag(2, pageInfo6.has_next) + ProtoAdapter.INT64.encodedSizeWithTag(3, pageInfo6.curr_page) + pageInfo6.unknownFields().size();
    }
}
