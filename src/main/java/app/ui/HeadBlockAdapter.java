/*
 * Converts HeadBlock to and from protobuf bytes. decode loops over tags until the end of the
 * message and puts tag 1 in head_icon, tag 2 in content and tag 3 in action. encodedSize and
 * encode cover the same three tags plus the unknown-field bytes, and encode writes them in
 * ascending tag order.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class HeadBlockAdapter extends ProtoAdapter {

    public HeadBlockAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, HeadBlock.class);
    }

    @Override
    public final Object decode(ProtoReader reader) {
        HeadBlock headBlock = new HeadBlock();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // A -1 tag marks the end of this message, so the filled object is returned.
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return headBlock;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        // Any other tag is decoded by its wire encoding and thrown away, so it
                        // does not survive a decode/encode round trip.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    } else {
                        // If a tag appears twice, the later value replaces the earlier one and the
                        // two are not merged.
                        headBlock.action = ActionMessage.ADAPTER.decode(reader);
                    }
                } else {
                    headBlock.content = TextList.ADAPTER.decode(reader);
                }
            } else {
                headBlock.head_icon = ProtoAdapter.STRING.decode(reader);
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        HeadBlock headBlock = (HeadBlock) obj;
        // Nested messages count key, length prefix and body; head_icon "ab" adds 4 bytes (key 1,
        // length 1, data 2), and a null field adds 0.
        return headBlock.unknownFields().size() + TextList.ADAPTER.encodedSizeWithTag(2, headBlock.content) + ActionMessage.ADAPTER.encodedSizeWithTag(3, headBlock.action) + ProtoAdapter.STRING.encodedSizeWithTag(1, headBlock.head_icon);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        HeadBlock headBlock = (HeadBlock) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, headBlock.head_icon);
        TextList.ADAPTER.encodeWithTag(protoWriter, 2, headBlock.content);
        ActionMessage.ADAPTER.encodeWithTag(protoWriter, 3, headBlock.action);
        // Unknown-field bytes go last; after decode they are empty.
        protoWriter.writeBytes(headBlock.unknownFields());
    }
}
