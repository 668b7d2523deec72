/*
 * Converts ShareFeedStruct objects to and from protobuf bytes with Wire. Five tagged fields are
 * read into a new object, with tag 2 handed to AwemeStructV2.ADAPTER as a nested message.
 * encodedSize and encode cover the same fields in the same tag order, so the computed length
 * matches the bytes written.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FeedRecallInfoAdapter extends ProtoAdapter<ShareFeedStruct> {
    public FeedRecallInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ShareFeedStruct.class);
    }

    @Override
    public ShareFeedStruct decode(ProtoReader reader) throws IOException {
        ShareFeedStruct res = new ShareFeedStruct();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                break;
            } else {
                switch (tag) {
                    case 1:
                        res.feed_do_type = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 2:
                        // The nested adapter reads only its own length-prefixed span, so the next
                        // nextTag call resumes in this message.
                        res.feed_do_aweme = AwemeStructV2.ADAPTER.decode(reader);
                        break;
                    case 3:
                        res.source = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 4:
                        // If a tag repeats, the later value wins, because each case simply
                        // overwrites its field.
                        res.recall_uid = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 5:
                        res.feed_recall_type = ProtoAdapter.INT32.decode(reader);
                        break;
                    default:
                        // There is no break here, but default is the last label, so control still
                        // leaves the switch and returns to nextTag.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                }
            }
        }
        return res;
    }

    @Override
    public int encodedSize(ShareFeedStruct value) {
        // Example: recall_uid 300 under tag 4 costs one key byte plus two varint bytes, 3 bytes,
        // and feed_do_type 1 under tag 1 costs 2.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.feed_do_type)+AwemeStructV2.ADAPTER.encodedSizeWithTag(2, value.feed_do_aweme)+ProtoAdapter.INT32.encodedSizeWithTag(3, value.source)+ProtoAdapter.INT64.encodedSizeWithTag(4, value.recall_uid)+ProtoAdapter.INT32.encodedSizeWithTag(5, value.feed_recall_type)+value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ShareFeedStruct value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.feed_do_type);
        AwemeStructV2.ADAPTER.encodeWithTag(writer, 2, value.feed_do_aweme);
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.source);
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.recall_uid);
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.feed_recall_type);
        // Unknown bytes go last, after the known fields in ascending tag order.
        writer.writeBytes(value.unknownFields());
    }
}
