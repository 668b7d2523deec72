/*
 * Converts LifeStoryBlock to and from protobuf bytes, with life_story_block as bool tag 1 and
 * life_story_blocked as bool tag 2. All three methods share this tag mapping, so changing a tag
 * means updating decode, encode and encodedSize together.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LifeStoryBlockAdapter extends ProtoAdapter {
    public LifeStoryBlockAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LifeStoryBlock.class);
    }

    @Override
    public final int encodedSize(Object value) {
        LifeStoryBlock message = (LifeStoryBlock) value;
        // Both flags set, even to false, give 2 + 2 = 4 bytes; a null flag contributes nothing.
        return message.unknownFields().size()
                + ProtoAdapter.BOOL.encodedSizeWithTag(1, message.life_story_block)
                + ProtoAdapter.BOOL.encodedSizeWithTag(2, message.life_story_blocked);
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        LifeStoryBlock message = (LifeStoryBlock) value;
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, message.life_story_block);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, message.life_story_blocked);
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        // Starts with both fields null, so a tag missing from the input leaves its field null
        // rather than false.
        LifeStoryBlock message = new LifeStoryBlock();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                message.life_story_block = ProtoAdapter.BOOL.decode(reader);
            }
            else if (tag == 2) {
                message.life_story_blocked = ProtoAdapter.BOOL.decode(reader);
            }
            else {
                // Other tags are read by their wire encoding and discarded.
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            }
        }
        reader.endMessage(token);
        return message;
    }
}
