/*
 * Reads and writes CommentInfo messages through Wire, using tags 1 to 8. Three of these are ids,
 * two are strings, one is a user id, one is a nested ImageModel2 avatar and one is an int32.
 * decode fills a new CommentInfo tag by tag. encode and encodedSize walk the fields in the same
 * tag order, and the size has to equal the bytes encode produces.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CommentInfoAdapter extends ProtoAdapter<CommentInfo> {
    public CommentInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CommentInfo.class);
    }

    @Override
    public CommentInfo decode(ProtoReader reader) throws IOException {
        CommentInfo commentInfo = new CommentInfo();
        // This token is returned to endMessage after the loop. That call checks that the reader
        // stopped exactly at this message's end.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            // A tag seen more than once keeps its last value. A repeated tag 7 replaces the avatar
            // instead of merging into it.
            switch (nextTag) {
                case 1:
                    commentInfo.aweme_id = ProtoAdapter.INT64.decode(reader);
                    break;
                case 2:
                    commentInfo.comment_id = ProtoAdapter.INT64.decode(reader);
                    break;
                case 3:
                    commentInfo.alias_comment_id = ProtoAdapter.INT64.decode(reader);
                    break;
                case 4:
                    commentInfo.user_name = ProtoAdapter.STRING.decode(reader);
                    break;
                case 5:
                    commentInfo.comment_msg = ProtoAdapter.STRING.decode(reader);
                    break;
                case 6:
                    commentInfo.comment_user_id = ProtoAdapter.INT64.decode(reader);
                    break;
                case 7:
                    // ImageModel2's adapter consumes exactly the length-prefixed bytes of the
                    // nested avatar.
                    commentInfo.user_avatar = ImageModel2.ADAPTER.decode(reader);
                    break;
                case 8:
                    commentInfo.collect_stat = ProtoAdapter.INT32.decode(reader);
                    break;
                default:
                    // Tags not listed are decoded with the adapter for their wire type so the
                    // reader can skip them, and the value is dropped.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }
        reader.endMessage(beginMessage);
        return commentInfo;
    }

    @Override
    public int encodedSize(CommentInfo commentInfo) {
        // The three INT64 ids are varints. An id of 300 takes 2 bytes plus one key byte, so 3
        // bytes, while a negative id takes 10 plus the key.
        int INT64 = ProtoAdapter.INT64.encodedSizeWithTag(1, commentInfo.aweme_id) + ProtoAdapter.INT64.encodedSizeWithTag(2, commentInfo.comment_id) + ProtoAdapter.INT64.encodedSizeWithTag(3, commentInfo.alias_comment_id);
        int STRING = ProtoAdapter.STRING.encodedSizeWithTag(4, commentInfo.user_name) + ProtoAdapter.STRING.encodedSizeWithTag(5, commentInfo.comment_msg);
        int INT642 = ProtoAdapter.INT64.encodedSizeWithTag(6, commentInfo.comment_user_id);
        // The unknown-field byte count is added last because encode appends those bytes after tag
        // 8.
        return INT64 + STRING + INT642 + ImageModel2.ADAPTER.encodedSizeWithTag(7, commentInfo.user_avatar) + ProtoAdapter.INT32.encodedSizeWithTag(8, commentInfo.collect_stat) + commentInfo.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CommentInfo commentInfo) throws IOException {
        // Fields are written in ascending tag order. Null ones are skipped by encodeWithTag.
        ProtoAdapter.INT64.encodeWithTag(writer, 1, commentInfo.aweme_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, commentInfo.comment_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, commentInfo.alias_comment_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, commentInfo.user_name);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, commentInfo.comment_msg);
        ProtoAdapter.INT64.encodeWithTag(writer, 6, commentInfo.comment_user_id);
        ImageModel2.ADAPTER.encodeWithTag(writer, 7, commentInfo.user_avatar);
        ProtoAdapter.INT32.encodeWithTag(writer, 8, commentInfo.collect_stat);
        // The unknown-field bytes go last. encodedSize counts them in the same position.
        writer.writeBytes(commentInfo.unknownFields());
    }
}
