/*
 * Converts ContentTag to and from protobuf bytes, with tag 1 for content, 2 for related_tag and 3
 * for tag_name. decode fills a fresh message as tags arrive, and encode writes the fields back in
 * tag order. encodedSize has to equal the bytes encode writes, because Wire uses it as the length
 * prefix when this message is nested.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ContentTagAdapter extends ProtoAdapter<ContentTag> {
    public ContentTagAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ContentTag.class);
    }

    public ContentTag decode(ProtoReader protoReader) throws IOException {
        ContentTag contentTag = new ContentTag();
        // The token from beginMessage is passed to endMessage once nextTag returns -1.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return contentTag;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        // Unknown fields are read and dropped
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    } else {
                        contentTag.tag_name = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    contentTag.related_tag = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                contentTag.content = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    public void encode(ProtoWriter protoWriter, ContentTag contentTag) throws IOException {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // encodeWithTag writes nothing for a null value.
        protoAdapter.encodeWithTag(protoWriter, 1, contentTag.content);
        protoAdapter.encodeWithTag(protoWriter, 2, contentTag.related_tag);
        protoAdapter.encodeWithTag(protoWriter, 3, contentTag.tag_name);
        protoWriter.writeBytes(contentTag.unknownFields());
    }

    public int encodedSize(ContentTag contentTag) {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Example: tag_name "news" alone gives 1 key byte + 1 length byte + 4 data bytes = 6.
        return protoAdapter.encodedSizeWithTag(1, contentTag.content) + protoAdapter.encodedSizeWithTag(2, contentTag.related_tag) + protoAdapter.encodedSizeWithTag(3, contentTag.tag_name) + contentTag.unknownFields().size();
    }
}
