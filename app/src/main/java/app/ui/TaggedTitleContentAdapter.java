/*
 * Decodes a TaggedTitleContentMessage from protobuf, where title is tag 2 and content is tag 3. It
 * also sizes those strings plus unknown bytes; tag 1 is not mapped to any field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TaggedTitleContentAdapter extends ProtoAdapter {
    public TaggedTitleContentAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, TaggedTitleContentMessage.class);
    }

    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    }

    public final Object decode(ProtoReader protoReader) throws IOException {
        TaggedTitleContentMessage taggedTitleContentMessage = new TaggedTitleContentMessage();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 2) {
                taggedTitleContentMessage.title = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 3) {
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                taggedTitleContentMessage.content = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        // endMessage takes the token from beginMessage and returns the reader to the outer
        // message's limits.
        protoReader.endMessage(beginMessage);
        return taggedTitleContentMessage;
    }

    public final int encodedSize(Object obj) {
        TaggedTitleContentMessage taggedTitleContentMessage = (TaggedTitleContentMessage) obj;
        // Tags 2 and 3 each fit in a one-byte key, so for example title "hi" costs 1 + 1 + 2 = 4
        // bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(3, taggedTitleContentMessage.content) + ProtoAdapter.STRING.encodedSizeWithTag(2, taggedTitleContentMessage.title) + taggedTitleContentMessage.unknownFields().size();
    }
}
