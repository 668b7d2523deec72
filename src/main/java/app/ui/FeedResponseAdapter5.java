/*
 * Converts FeedResponse6 to and from protobuf bytes: status_code as int32 tag 1, status_msg as
 * string tag 2, has_more as int32 tag 3, aweme_list as repeated tag 4, extra as tag 5 and log_pb
 * as tag 6, the last three through their own types' adapters. encodedSize and encode walk the tags
 * in the same order, and decode fills a fresh FeedResponse6 until the message ends.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FeedResponseAdapter5 extends ProtoAdapter<FeedResponse6> {
    public FeedResponseAdapter5() {
        super(FieldEncoding.LENGTH_DELIMITED, FeedResponse6.class);
    }

    @Override
    public int encodedSize(FeedResponse6 value) {
        // Tag 4 is summed per element: two items of 20 bytes each add 2 × (1 key + 1 length + 20)
        // = 44 bytes.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.status_code) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.status_msg) +
                ProtoAdapter.INT32.encodedSizeWithTag(3, value.has_more) +
                AwemeStructV2.ADAPTER.asRepeated().encodedSizeWithTag(4, value.aweme_list) +
                DataProvider3.ADAPTER.encodedSizeWithTag(5, value.extra) +
                LogPbInfo.ADAPTER.encodedSizeWithTag(6, value.log_pb) +
                value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FeedResponse6 value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status_code);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.status_msg);
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.has_more);
        AwemeStructV2.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.aweme_list);
        DataProvider3.ADAPTER.encodeWithTag(writer, 5, value.extra);
        LogPbInfo.ADAPTER.encodeWithTag(writer, 6, value.log_pb);
        // Unknown bytes are written last, which matches the final encodedSize term.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public FeedResponse6 decode(ProtoReader reader) throws IOException {
        FeedResponse6 response = new FeedResponse6();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                switch (tag) {
                    case 1:
                        response.status_code = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 2:
                        response.status_msg = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        response.has_more = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 4:
                        // Each tag-4 occurrence decodes one item and appends it, so the list order
                        // follows the wire order.
                        response.aweme_list.add(AwemeStructV2.ADAPTER.decode(reader));
                        break;
                    case 5:
                        // A repeated tag 5 or 6 replaces the earlier nested object rather than
                        // merging with it.
                        response.extra = DataProvider3.ADAPTER.decode(reader);
                        break;
                    case 6:
                        response.log_pb = LogPbInfo.ADAPTER.decode(reader);
                        break;
                    default:
                        // Unknown tags are skipped and not kept, so the response's unknown fields
                        // stay empty.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        break;
                }
            } else {
                reader.endMessage(token);
                return response;
            }
        }
    }
}
