/*
 * Sizes and decodes the announcement message. encodedSize adds up per-field costs for tags 1 to 16
 * and 200, and decode fills a new AnnouncementProto from one length-delimited message. Two map
 * adapters held as fields serve both methods: one maps strings to strings, the other maps strings
 * to LinkArgument messages.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class AnnouncementAdapter extends ProtoAdapter<AnnouncementProto> {
    /**
     * Serves field 13; each arguments entry is a separate tag-13 record.
     */
    public final ProtoAdapter<Map<String, String>> argumentsAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
    /**
     * Serves field 14; values are sized and decoded through LinkArgument.ADAPTER, so each entry
     * costs its string key plus the full nested message.
     */
    public final ProtoAdapter<Map<String, LinkArgument>> linkArgumentsAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, LinkArgument.ADAPTER);

    public AnnouncementAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AnnouncementProto.class);
    }

    @Override
    public int encodedSize(AnnouncementProto value) {
        // Null fields count zero. Tags above 15 need a 2-byte key, so da_info = "abc" at tag 200
        // costs 2 key bytes, 1 length byte and 3 content bytes, which is 6. INT64 values are
        // varints, so usable_end_time = 1000 costs 1 key byte plus 2 value bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.announcement_id)
                + ProtoAdapter.INT32.encodedSizeWithTag(2, value.material_type)
                + ProtoAdapter.STRING.encodedSizeWithTag(3, value.text)
                + ProtoAdapter.STRING.encodedSizeWithTag(4, value.link)
                + ImageInfo3.ADAPTER.encodedSizeWithTag(5, value.icon)
                + ImageInfo3.ADAPTER.encodedSizeWithTag(6, value.background)
                + ProtoAdapter.INT32.encodedSizeWithTag(7, value.announcement_show_type)
                + ProtoAdapter.STRING.encodedSizeWithTag(8, value.icon_text)
                + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.clickable)
                + ProtoAdapter.STRING.encodedSizeWithTag(10, value.bold_text)
                + ProtoAdapter.STRING.encodedSizeWithTag(11, value.button_text)
                + ProtoAdapter.INT64.encodedSizeWithTag(12, value.usable_end_time)
                + argumentsAdapter.encodedSizeWithTag(13, value.arguments)
                + linkArgumentsAdapter.encodedSizeWithTag(14, value.link_arguments)
                + ProtoAdapter.INT64.encodedSizeWithTag(15, value.max_text_line)
                + ProtoAdapter.BOOL.encodedSizeWithTag(16, value.closeable)
                + ProtoAdapter.STRING.encodedSizeWithTag(200, value.da_info)
                + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, AnnouncementProto value) throws IOException {
    }

    @Override
    public AnnouncementProto decode(ProtoReader protoReader) throws IOException {
        AnnouncementProto response = new AnnouncementProto();
        long beginTag = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            switch (nextTag) {
                // nextTag returns -1 at the end of this message. endMessage with the begin token
                // then restores the reader for the enclosing message before the result is
                // returned.
                case -1:
                    protoReader.endMessage(beginTag);
                    return response;
                case 1:
                    response.announcement_id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 2:
                    response.material_type = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 3:
                    response.text = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 4:
                    response.link = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 5:
                    response.icon = ImageInfo3.ADAPTER.decode(protoReader);
                    break;
                case 6:
                    response.background = ImageInfo3.ADAPTER.decode(protoReader);
                    break;
                case 7:
                    response.announcement_show_type = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 8:
                    response.icon_text = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 9:
                    response.clickable = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 10:
                    response.bold_text = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 11:
                    response.button_text = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 12:
                    response.usable_end_time = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 13:
                    // One entry is merged per record, so a repeated key ends with the last value
                    // in the stream.
                    response.arguments.putAll(this.argumentsAdapter.decode(protoReader));
                    break;
                case 14:
                    response.link_arguments.putAll(this.linkArgumentsAdapter.decode(protoReader));
                    break;
                case 15:
                    response.max_text_line = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 16:
                    response.closeable = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                // Tag 200 is matched like any other tag, while tags 17 to 199 fall to default and
                // are skipped.
                case 200:
                    response.da_info = ProtoAdapter.STRING.decode(protoReader);
                    break;
                default:
                    // The field is skipped using its wire type alone and is not kept in
                    // unknownFields.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    break;
            }
        }
    }
}
