/*
 * Sizes and decodes an Aweme2 message with tags 1 to 18, covering strings, varint numbers,
 * booleans, nested messages through each type's ADAPTER, and two repeated message lists. decode
 * reads one length-delimited message into a new Aweme2 until the reader reports its end.
 * encodedSize must use the same tag numbers and adapters, field for field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AwemeAdapter extends ProtoAdapter<Aweme2> {
    public AwemeAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Aweme2.class);
    }

    @Override
    public int encodedSize(Aweme2 value) {
        // Each term is key plus value, and null fields count zero. user_digged = 1 at tag 6 costs
        // 2 bytes. A negative INT32 such as take_down_reason = -1 is sign-extended to a 10-byte
        // varint, so with its 2-byte tag-16 key it costs 12. The repeated terms for tags 12 and 14
        // charge one key per list element.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.aweme_id)
                + ProtoAdapter.INT64.encodedSizeWithTag(2, value.create_time)
                + Author2.ADAPTER.encodedSizeWithTag(3, value.author)
                + Music2.ADAPTER.encodedSizeWithTag(4, value.music)
                + Video2.ADAPTER.encodedSizeWithTag(5, value.video)
                + ProtoAdapter.INT32.encodedSizeWithTag(6, value.user_digged)
                + VideoStats.ADAPTER.encodedSizeWithTag(7, value.statistics)
                + AwemeStatus2.ADAPTER.encodedSizeWithTag(8, value.status)
                + ProtoAdapter.STRING.encodedSizeWithTag(9, value.extra)
                + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.is_vr)
                + ProtoAdapter.INT32.encodedSizeWithTag(11, value.aweme_type)
                + ImageLabelInfo.ADAPTER.asRepeated().encodedSizeWithTag(12, value.image_infos)
                + ProtoAdapter.STRING.encodedSizeWithTag(13, value.group_id)
                + LongVideoInfo.ADAPTER.asRepeated().encodedSizeWithTag(14, value.long_video)
                + ProtoAdapter.STRING.encodedSizeWithTag(15, value.desc_language)
                + ProtoAdapter.INT32.encodedSizeWithTag(16, value.take_down_reason)
                + ProtoAdapter.STRING.encodedSizeWithTag(17, value.take_down_desc)
                + ProtoAdapter.INT32.encodedSizeWithTag(18, value.distribute_type)
                + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, Aweme2 value) throws IOException {
    }

    @Override
    public Aweme2 decode(ProtoReader protoReader) throws IOException {
        // A singular field sent more than once ends with its last value, because each case simply
        // overwrites it.
        Aweme2 response = new Aweme2();
        long beginTag = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // Tags 16 to 18 are tested first and every other tag drops into the inner switch. The
            // split does not change results, since each tag still reaches exactly one case.
            switch (nextTag) {
                case 16:
                    response.take_down_reason = ProtoAdapter.INT32.decode(protoReader);
                    // continue restarts the while loop to fetch the next tag, just as break would
                    // in a flat switch.
                    continue;
                case 17:
                    response.take_down_desc = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                case 18:
                    response.distribute_type = ProtoAdapter.INT32.decode(protoReader);
                    continue;
                default:
                    switch (nextTag) {
                        // -1 marks the end of this message. endMessage must receive the token from
                        // beginMessage, or the reader cannot resume the parent message.
                        case -1:
                            protoReader.endMessage(beginTag);
                            return response;
                        case 1:
                            response.aweme_id = ProtoAdapter.STRING.decode(protoReader);
                            continue;
                        case 2:
                            response.create_time = ProtoAdapter.INT64.decode(protoReader);
                            continue;
                        case 3:
                            response.author = Author2.ADAPTER.decode(protoReader);
                            continue;
                        case 4:
                            response.music = Music2.ADAPTER.decode(protoReader);
                            continue;
                        case 5:
                            response.video = Video2.ADAPTER.decode(protoReader);
                            continue;
                        case 6:
                            response.user_digged = ProtoAdapter.INT32.decode(protoReader);
                            continue;
                        case 7:
                            response.statistics = VideoStats.ADAPTER.decode(protoReader);
                            continue;
                        case 8:
                            response.status = AwemeStatus2.ADAPTER.decode(protoReader);
                            continue;
                        case 9:
                            response.extra = ProtoAdapter.STRING.decode(protoReader);
                            continue;
                        case 10:
                            response.is_vr = ProtoAdapter.BOOL.decode(protoReader);
                            continue;
                        case 11:
                            response.aweme_type = ProtoAdapter.INT32.decode(protoReader);
                            continue;
                        case 12:
                            // Every tag-12 record appends one ImageLabelInfo, and tag 14 does the
                            // same for long_video, so list order follows stream order.
                            response.image_infos.add(ImageLabelInfo.ADAPTER.decode(protoReader));
                            continue;
                        case 13:
                            response.group_id = ProtoAdapter.STRING.decode(protoReader);
                            continue;
                        case 14:
                            response.long_video.add(LongVideoInfo.ADAPTER.decode(protoReader));
                            continue;
                        case 15:
                            response.desc_language = ProtoAdapter.STRING.decode(protoReader);
                            continue;
                        default:
                            // Unknown tags, including any above 18, are read by wire type and
                            // dropped rather than stored in unknownFields.
                            protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                            continue;
                    }
            }
        }
    }
}
