/*
 * Serialises FeedResponse5 with Wire, using tags 1 to 10. decode loops over tags until nextTag
 * returns -1, appends every tag 4 item to awemes and delegates nested messages to the ADAPTER of
 * AwemeStructV2, LogPb3, SkylightCardList and PopUpInfo. encode writes the ten fields in tag order
 * and then the unknownFields bytes. encodedSize adds up the same ten tags and those bytes, so both
 * methods must list identical fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class FeedResponseAdapter4 extends ProtoAdapter {
    public FeedResponseAdapter4() {
        // Length-delimited encoding and the FeedResponse5 class tell Wire how to frame and type
        // this message.
        super(FieldEncoding.LENGTH_DELIMITED, FeedResponse5.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader reader) {
        FeedResponse5 result = new FeedResponse5();
        // beginMessage and endMessage bracket the loop; the token is returned to endMessage when
        // the reader signals the end with -1.
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(token);
                return result;
            }
            switch (nextTag) {
                case 1:
                    result.status_code = ProtoAdapter.INT32.decode(reader);
                    break;
                case 2:
                    result.status_msg = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    result.has_more = ProtoAdapter.INT32.decode(reader);
                    break;
                case 4:
                    // Each occurrence of tag 4 adds one item, keeping the order in which the items
                    // arrived.
                    result.awemes.add(AwemeStructV2.ADAPTER.decode(reader));
                    break;
                case 5:
                    result.log_pb = LogPb3.ADAPTER.decode(reader);
                    break;
                case 6:
                    result.skylight_model = SkylightCardList.ADAPTER.decode(reader);
                    break;
                case 7:
                    result.should_show_limited_free_pop = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 8:
                    result.limited_free_pop_up_config = PopUpInfo.ADAPTER.decode(reader);
                    break;
                case 9:
                    result.drama_tab_block_reason = ProtoAdapter.INT32.decode(reader);
                    break;
                case 10:
                    // Tag 10 holds a second SkylightCardList here, unlike
                    // DramaFeedResponseAdapter, where tag 10 is a string.
                    result.skylight_model_v2 = SkylightCardList.ADAPTER.decode(reader);
                    break;
                // Unknown tags are consumed through the raw adapter of the peeked encoding and
                // then dropped, so decoding continues at the next tag and the result's
                // unknownFields stays empty.
                default:
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    peekFieldEncoding.rawProtoAdapter().decode(reader);
                    break;
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter writer, Object obj) {
        FeedResponse5 value = (FeedResponse5) obj;
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status_code);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.status_msg);
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.has_more);
        // Writes one tag 4 record per list element.
        AwemeStructV2.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.awemes);
        LogPb3.ADAPTER.encodeWithTag(writer, 5, value.log_pb);
        SkylightCardList.ADAPTER.encodeWithTag(writer, 6, value.skylight_model);
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.should_show_limited_free_pop);
        PopUpInfo.ADAPTER.encodeWithTag(writer, 8, value.limited_free_pop_up_config);
        ProtoAdapter.INT32.encodeWithTag(writer, 9, value.drama_tab_block_reason);
        SkylightCardList.ADAPTER.encodeWithTag(writer, 10, value.skylight_model_v2);
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        FeedResponse5 value = (FeedResponse5) obj;
        // Kept field for field in step with encode: Wire writes this sum as the length prefix when
        // the message is nested, so any mismatch would misframe everything after it.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.status_code) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.status_msg) + ProtoAdapter.INT32.encodedSizeWithTag(3, value.has_more) + AwemeStructV2.ADAPTER.asRepeated().encodedSizeWithTag(4, value.awemes) + LogPb3.ADAPTER.encodedSizeWithTag(5, value.log_pb) + SkylightCardList.ADAPTER.encodedSizeWithTag(6, value.skylight_model) + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.should_show_limited_free_pop) + PopUpInfo.ADAPTER.encodedSizeWithTag(8, value.limited_free_pop_up_config) + ProtoAdapter.INT32.encodedSizeWithTag(9, value.drama_tab_block_reason) + SkylightCardList.ADAPTER.encodedSizeWithTag(10, value.skylight_model_v2) + value.unknownFields().size();
    }
}
