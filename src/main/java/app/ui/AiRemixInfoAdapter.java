/*
 * Wire adapter for AiRemixInfo with nine tags. Tag 1 is has_entrance, 2 prompt_id, 3 task_id, 4
 * airemix_first_gid, 5 airemix_gameplay, 6 cameo_ids, 7 is_ref_image, 8 prompt_source and 9
 * cameo_infos. encodedSize, encode and decode list the same tags in the same order, so a field
 * that is added or renumbered must be changed in all three. Repeated fields 6 and 9 are built up
 * one element at a time on decode, and nested cameo infos go through CameoUserInfo.ADAPTER.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class AiRemixInfoAdapter extends ProtoAdapter<AiRemixInfo> {
    public AiRemixInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AiRemixInfo.class);
    }

    public final int encodedSize(AiRemixInfo value) {
        // Sums each field with its tag, and null scalars and empty lists add 0. E.g. prompt_id
        // "ab" alone is 1 tag + 1 length + 2 = 4 bytes. cameo_ids ["x","y"] adds 3 + 3 = 6, since
        // each element carries its own tag.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.has_entrance) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.prompt_id) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.task_id) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.airemix_first_gid) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.airemix_gameplay) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.cameo_ids) + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_ref_image) + ProtoAdapter.STRING.encodedSizeWithTag(8, value.prompt_source) + CameoUserInfo.ADAPTER.asRepeated().encodedSizeWithTag(9, value.cameo_infos) + value.unknownFields().size();
    }

    public final AiRemixInfo decode(ProtoReader reader) {
        AiRemixInfo aiRemixInfo = new AiRemixInfo();
        long beginMessage = reader.beginMessage();
        // Each pass reads one field; -1 from nextTag marks the end of this message's bytes, and
        // endMessage then needs the token from beginMessage.
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        aiRemixInfo.has_entrance = ProtoAdapter.BOOL.decode(reader);
                        break;
                    case 2:
                        aiRemixInfo.prompt_id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        aiRemixInfo.task_id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 4:
                        aiRemixInfo.airemix_first_gid = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 5:
                        aiRemixInfo.airemix_gameplay = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 6:
                        // Each tag 6 adds one id, so the list keeps wire order, while scalar tags
                        // overwrite and the last value wins.
                        aiRemixInfo.cameo_ids.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        aiRemixInfo.is_ref_image = ProtoAdapter.BOOL.decode(reader);
                        break;
                    case 8:
                        aiRemixInfo.prompt_source = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 9:
                        // Each occurrence is one length-delimited nested message, read by
                        // CameoUserInfo.ADAPTER and appended.
                        aiRemixInfo.cameo_infos.add(CameoUserInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unknown tags are decoded with the adapter for their wire encoding and
                        // thrown away, which keeps the reader lined up on the next tag.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        break;
                }
            } else {
                reader.endMessage(beginMessage);
                return aiRemixInfo;
            }
        }
    }

    public final void encode(ProtoWriter writer, AiRemixInfo value) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.has_entrance);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.prompt_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.task_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.airemix_first_gid);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.airemix_gameplay);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.cameo_ids);
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_ref_image);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.prompt_source);
        CameoUserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.cameo_infos);
        // Unknown bytes follow tag 9, matching the size counted in encodedSize.
        writer.writeBytes(value.unknownFields());
    }
}
