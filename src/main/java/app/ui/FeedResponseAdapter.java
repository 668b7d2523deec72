/*
 * Decodes a FeedResponse from protobuf wire bytes with Wire and computes the encoded size of one.
 * decode collects status, cursor and paging values plus a repeated list of Aweme2 items into a
 * fresh FeedResponse, handing nested messages to the ADAPTER of Aweme2, LogInfo2 and LogPb2.
 * encodedSize counts all twelve fields and the unknownFields bytes, using the same tag numbers
 * that decode reads.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class FeedResponseAdapter extends ProtoAdapter<FeedResponse> {
    public FeedResponseAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, FeedResponse.class);
    }

    @Override
    public FeedResponse decode(ProtoReader reader) {
        FeedResponse feedResponse = new FeedResponse();
        // The token from beginMessage is handed to endMessage when nextTag reports -1, closing
        // this message's byte range.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return feedResponse;
            }
            switch (nextTag) {
                case 1:
                    feedResponse.status_code = ProtoAdapter.INT32.decode(reader);
                    break;
                case 2:
                    // INT64 cursors are varints; a negative value such as -1 takes ten bytes on
                    // the wire.
                    feedResponse.min_cursor = ProtoAdapter.INT64.decode(reader);
                    break;
                case 3:
                    feedResponse.max_cursor = ProtoAdapter.INT64.decode(reader);
                    break;
                case 4:
                    // has_more is kept as an INT32, so any integer the sender puts there is stored
                    // unchanged.
                    feedResponse.has_more = ProtoAdapter.INT32.decode(reader);
                    break;
                case 5:
                    // Each tag-5 record decodes one Aweme2 and appends it, keeping the items in
                    // wire order.
                    feedResponse.aweme_list.add(Aweme2.ADAPTER.decode(reader));
                    break;
                case 6:
                    feedResponse.rid = ProtoAdapter.STRING.decode(reader);
                    break;
                case 7:
                    feedResponse.refresh_clear = ProtoAdapter.INT32.decode(reader);
                    break;
                case 8:
                    feedResponse.extra = LogInfo2.ADAPTER.decode(reader);
                    break;
                case 9:
                    feedResponse.log_pb = LogPb2.ADAPTER.decode(reader);
                    break;
                case 10:
                    feedResponse.DebugInfo = ProtoAdapter.STRING.decode(reader);
                    break;
                case 11:
                    feedResponse.block_code = ProtoAdapter.INT32.decode(reader);
                    break;
                case 12:
                    feedResponse.status_msg = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // Unknown tags are read with their wire type's adapter and dropped so decoding
                    // continues at the next tag.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, FeedResponse value) {
    }

    @Override
    public int encodedSize(FeedResponse feedResponse) {
        // The terms are not in tag order, but the sum is the same; a non-null status_code of 0
        // still counts 2 bytes (key 8, value 0), while null fields count 0.
        return Aweme2.ADAPTER.asRepeated().encodedSizeWithTag(5, feedResponse.aweme_list) + ProtoAdapter.INT32.encodedSizeWithTag(1, feedResponse.status_code) + ProtoAdapter.INT64.encodedSizeWithTag(2, feedResponse.min_cursor) + ProtoAdapter.INT64.encodedSizeWithTag(3, feedResponse.max_cursor) + ProtoAdapter.INT32.encodedSizeWithTag(4, feedResponse.has_more) + ProtoAdapter.STRING.encodedSizeWithTag(6, feedResponse.rid) + ProtoAdapter.INT32.encodedSizeWithTag(7, feedResponse.refresh_clear) + LogInfo2.ADAPTER.encodedSizeWithTag(8, feedResponse.extra) + LogPb2.ADAPTER.encodedSizeWithTag(9, feedResponse.log_pb) + ProtoAdapter.STRING.encodedSizeWithTag(10, feedResponse.DebugInfo) + ProtoAdapter.INT32.encodedSizeWithTag(11, feedResponse.block_code) + ProtoAdapter.STRING.encodedSizeWithTag(12, feedResponse.status_msg) + feedResponse.unknownFields().size();
    }
}
