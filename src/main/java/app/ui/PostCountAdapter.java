/*
 * Converts a post-count message between objects and protobuf bytes through Wire: an int32 post
 * type under tag 1 and an int64 count under tag 2. encodedSize and encode go through the same
 * fields plus any held unknown bytes. decode fills a new object until the reader signals the end
 * of the message.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PostCountAdapter extends ProtoAdapter {
    public PostCountAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PostCount.class);
    }

    @Override
    public final int encodedSize(Object value) {
        PostCount postCount = (PostCount) value;
        // Example: count 300 is the varint 0xAC 0x02, so tag 2 costs 1 + 2 = 3 bytes. A negative
        // post_type takes 10 varint bytes.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, postCount.post_type) + ProtoAdapter.INT64.encodedSizeWithTag(2, postCount.count) + postCount.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        PostCount postCount = (PostCount) value;
        ProtoAdapter.INT32.encodeWithTag(writer, 1, postCount.post_type);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, postCount.count);
        writer.writeBytes(postCount.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        PostCount postCount = new PostCount();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                postCount.post_type = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag != 2) {
                // Unknown tags are consumed by wire type and dropped, so a later re-encode writes
                // only tags 1 and 2.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                // Read as a 64-bit varint, so counts above the int range survive. A repeated tag 2
                // keeps the last count.
                postCount.count = ProtoAdapter.INT64.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return postCount;
    }
}
