/*
 * Converts SharePost to and from protobuf bytes, with is_visible as int32 tag 1 and
 * share_story_post_type as int32 tag 2. decode fills a new message until the reader signals the
 * end, while encode and encodedSize must stay in step for Wire's length prefixes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class SharePostAdapter extends ProtoAdapter {
    public SharePostAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SharePost.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        SharePost message = (SharePost) obj;
        // Example: is_visible = 1 and share_story_post_type = 300 give 2 + 3 = 5 bytes, since 300
        // needs a two-byte varint.
        return message.unknownFields().size()
                + ProtoAdapter.INT32.encodedSizeWithTag(1, message.is_visible)
                + ProtoAdapter.INT32.encodedSizeWithTag(2, message.share_story_post_type);
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        SharePost message = (SharePost) obj;
        ProtoAdapter.INT32.encodeWithTag(writer, 1, message.is_visible);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, message.share_story_post_type);
        // Appends the unknown-field bytes, which the constructor sets empty, so this adds nothing
        // for messages built here.
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        SharePost message = new SharePost();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                message.is_visible = ProtoAdapter.INT32.decode(reader);
            }
            else if (tag == 2) {
                message.share_story_post_type = ProtoAdapter.INT32.decode(reader);
            }
            else {
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            }
        }
        reader.endMessage(token);
        return message;
    }
}
