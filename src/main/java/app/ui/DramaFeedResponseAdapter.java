/*
 * Converts DramaFeedResponse to and from the protobuf wire format with Wire. decode reads tags
 * until the reader reports -1, storing each known tag's value in a fresh response, and hands
 * nested messages to the ADAPTER of AwemeStructV2, LogPb3, SkylightCardList or PopUpInfo. encode
 * writes tags 1 through 11 in ascending order, then the message's unknownFields. encodedSize sums
 * the same eleven tags plus those bytes, so a field added to one of the two methods must also be
 * added to the other.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class DramaFeedResponseAdapter extends ProtoAdapter {
    public DramaFeedResponseAdapter() {
        // Declares the message as length-delimited when it is embedded, and ties this adapter to
        // the DramaFeedResponse class.
        super(FieldEncoding.LENGTH_DELIMITED, DramaFeedResponse.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader reader) {
        DramaFeedResponse result = new DramaFeedResponse();
        // The token from beginMessage must be handed back to endMessage once nextTag returns -1,
        // which closes the message scope before the result is returned.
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
                    // Repeated field: each tag 4 occurrence appends one decoded item, so three
                    // tag-4 entries in the input give a three-element list in arrival order.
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
                // Tags 10 and 11 are strings in this message, whereas FeedResponseAdapter4 uses
                // tag 10 for a SkylightCardList, so tag numbers cannot be copied between the two
                // adapters.
                case 10:
                    result.drama_tab_block_text = ProtoAdapter.STRING.decode(reader);
                    break;
                case 11:
                    result.feedback_link = ProtoAdapter.STRING.decode(reader);
                    break;
                // An unrecognised tag is read with the raw adapter for its wire encoding and the
                // value is discarded, which moves the reader on to the next tag. The result keeps
                // its empty unknownFields, so such fields do not reappear when the response is
                // encoded again.
                default:
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    peekFieldEncoding.rawProtoAdapter().decode(reader);
                    break;
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter writer, Object obj) {
        DramaFeedResponse value = (DramaFeedResponse) obj;
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status_code);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.status_msg);
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.has_more);
        // asRepeated writes one tag 4 entry per list element, which is the same shape that decode
        // accumulates.
        AwemeStructV2.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.awemes);
        LogPb3.ADAPTER.encodeWithTag(writer, 5, value.log_pb);
        SkylightCardList.ADAPTER.encodeWithTag(writer, 6, value.skylight_model);
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.should_show_limited_free_pop);
        PopUpInfo.ADAPTER.encodeWithTag(writer, 8, value.limited_free_pop_up_config);
        ProtoAdapter.INT32.encodeWithTag(writer, 9, value.drama_tab_block_reason);
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.drama_tab_block_text);
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.feedback_link);
        // Unknown-field bytes go last, and encodedSize adds their size too.
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        DramaFeedResponse value = (DramaFeedResponse) obj;
        // Must match encode tag for tag, because Wire writes this total as the length prefix of an
        // embedded message. A field that is written but left out of this sum would shift every
        // byte after it in the enclosing message.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.status_code) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.status_msg) + ProtoAdapter.INT32.encodedSizeWithTag(3, value.has_more) + AwemeStructV2.ADAPTER.asRepeated().encodedSizeWithTag(4, value.awemes) + LogPb3.ADAPTER.encodedSizeWithTag(5, value.log_pb) + SkylightCardList.ADAPTER.encodedSizeWithTag(6, value.skylight_model) + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.should_show_limited_free_pop) + PopUpInfo.ADAPTER.encodedSizeWithTag(8, value.limited_free_pop_up_config) + ProtoAdapter.INT32.encodedSizeWithTag(9, value.drama_tab_block_reason) + ProtoAdapter.STRING.encodedSizeWithTag(10, value.drama_tab_block_text) + ProtoAdapter.STRING.encodedSizeWithTag(11, value.feedback_link) + value.unknownFields().size();
    }
}
