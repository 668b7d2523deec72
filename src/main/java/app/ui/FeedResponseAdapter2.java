/*
 * Maps FeedResponse2 messages to and from protobuf bytes through Wire, using tags 1 to 7. Tag 6 is
 * a repeated ShareFeedStruct list and the rest are scalars. decode builds the response and returns
 * it when the message's tags run out. encode writes tags in ascending order with unknown-field
 * bytes last, and encodedSize adds up the same parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FeedResponseAdapter2 extends ProtoAdapter<FeedResponse2> {
    public FeedResponseAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, FeedResponse2.class);
    }

    @Override
    public FeedResponse2 decode(ProtoReader reader) throws IOException {
        FeedResponse2 feedResponse = new FeedResponse2();
        // endMessage needs this token. Returning from inside the loop at tag -1 is the only normal
        // exit.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // -1 means no tags remain in this message, so the response is finished and handed
            // back.
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return feedResponse;
            }
            switch (nextTag) {
                case 1:
                    feedResponse.status_code = ProtoAdapter.INT32.decode(reader);
                    break;
                case 2:
                    feedResponse.status_msg = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    feedResponse.source = ProtoAdapter.INT32.decode(reader);
                    break;
                case 4:
                    feedResponse.page_token = ProtoAdapter.STRING.decode(reader);
                    break;
                case 5:
                    feedResponse.has_more = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 6:
                    // Each tag 6 decodes one nested ShareFeedStruct and appends it. Three tag 6
                    // entries produce a list of three, kept in the order they arrived.
                    feedResponse.feed_data.add(ShareFeedStruct.ADAPTER.decode(reader));
                    break;
                case 7:
                    feedResponse.last_view_item_id = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // An unrecognised tag is read with the adapter matching its wire encoding so
                    // that decoding can go on. The value is not kept.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }
    }

    @Override
    public int encodedSize(FeedResponse2 feedResponse) {
        int INT32 = ProtoAdapter.INT32.encodedSizeWithTag(1, feedResponse.status_code);
        int STRING = ProtoAdapter.STRING.encodedSizeWithTag(2, feedResponse.status_msg);
        int INT322 = ProtoAdapter.INT32.encodedSizeWithTag(3, feedResponse.source);
        int STRING2 = ProtoAdapter.STRING.encodedSizeWithTag(4, feedResponse.page_token);
        int BOOL = ProtoAdapter.BOOL.encodedSizeWithTag(5, feedResponse.has_more);
        // Each feed_data element is sized as its own tagged, length-prefixed entry. For example,
        // two items with 10-byte bodies cost (1+1+10)*2 = 24 bytes.
        return feedResponse.unknownFields().size() +
                INT32 + STRING + INT322 + STRING2 + BOOL + ShareFeedStruct.ADAPTER.asRepeated().encodedSizeWithTag(6, feedResponse.feed_data) + ProtoAdapter.STRING.encodedSizeWithTag(7, feedResponse.last_view_item_id);
    }

    @Override
    public void encode(ProtoWriter protoWriter, FeedResponse2 feedResponse) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, feedResponse.status_code);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, feedResponse.status_msg);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, feedResponse.source);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, feedResponse.page_token);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 5, feedResponse.has_more);
        // asRepeated writes one tag 6 entry per list element. An empty list writes nothing.
        ShareFeedStruct.ADAPTER.asRepeated().encodeWithTag(protoWriter, 6, feedResponse.feed_data);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, feedResponse.last_view_item_id);
        // Unknown-field bytes are appended after tag 7, in the same place encodedSize counts them.
        protoWriter.writeBytes(feedResponse.unknownFields());
    }
}
