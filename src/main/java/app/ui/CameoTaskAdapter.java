/*
 * Converts CameoTask objects to and from protobuf bytes through Wire. decode reads one message tag
 * by tag until nextTag reports -1. Each known tag goes to the adapter for that field, and any
 * other tag is read past. encodedSize and encode cover the same ten tags, 1 to 6 and 21 to 24, and
 * must stay in step, because the byte count from encodedSize becomes the length prefix when a
 * CameoTask is nested in another message. Unknown bytes held on the object are counted and written
 * last.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CameoTaskAdapter extends ProtoAdapter {
    public CameoTaskAdapter() {
        // LENGTH_DELIMITED means a nested CameoTask is sent as a length prefix followed by its
        // fields.
        super(FieldEncoding.LENGTH_DELIMITED, CameoTask.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        CameoTask cameoTask = new CameoTask();
        // The token from beginMessage must be passed back to endMessage once the tags run out, so
        // the reader is returned to the enclosing message's bounds.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return cameoTask;
            } else if (nextTag != 24) {
                switch (nextTag) {
                    case 1:
                        cameoTask.prompt_id = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 2:
                        // Repeated fields append on every occurrence, so a tag sent three times
                        // yields three entries, and the new object's lists must already be
                        // non-null for add to work. Single fields such as prompt_id are
                        // overwritten, so the last occurrence wins.
                        cameoTask.cameo_ids.add(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 3:
                        cameoTask.task_id = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 4:
                        cameoTask.orig_item_id = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 5:
                        cameoTask.cast_uids.add(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    case 6:
                        cameoTask.seed = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    default:
                        switch (nextTag) {
                            case 21:
                                cameoTask.prompt_text = ProtoAdapter.STRING.decode(protoReader);
                                break;
                            case 22:
                                cameoTask.cameo_infos.add(CameoUserInfo.ADAPTER.decode(protoReader));
                                break;
                            case 23:
                                cameoTask.root_item_id = ProtoAdapter.INT64.decode(protoReader);
                                break;
                            default:
                                // Any tag not listed, for example 7 or 20, is decoded with a raw
                                // adapter for its wire type only to move the reader past it. The
                                // value is not stored.
                                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                                break;
                        }
                }
            } else {
                cameoTask.is_ref_image = ProtoAdapter.BOOL.decode(protoReader);
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        CameoTask cameoTask = (CameoTask) obj;
        // Null single fields and empty lists add 0. Tags 21 to 24 need a two-byte key, because a
        // tag above 15 no longer fits one varint byte with its wire type. A non-null is_ref_image
        // costs 2 key bytes plus 1 value byte, 3 in all. A negative seed such as -1 takes 1 key
        // byte plus a 10-byte varint, 11 in all.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, cameoTask.prompt_id) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, cameoTask.cameo_ids) + ProtoAdapter.STRING.encodedSizeWithTag(3, cameoTask.task_id) + ProtoAdapter.INT64.encodedSizeWithTag(4, cameoTask.orig_item_id) + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(5, cameoTask.cast_uids) + ProtoAdapter.INT64.encodedSizeWithTag(6, cameoTask.seed) + ProtoAdapter.STRING.encodedSizeWithTag(21, cameoTask.prompt_text) + CameoUserInfo.ADAPTER.asRepeated().encodedSizeWithTag(22, cameoTask.cameo_infos) + ProtoAdapter.INT64.encodedSizeWithTag(23, cameoTask.root_item_id) + ProtoAdapter.BOOL.encodedSizeWithTag(24, cameoTask.is_ref_image) + cameoTask.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        CameoTask cameoTask = (CameoTask) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, cameoTask.prompt_id);
        // asRepeated writes each cameo_ids entry as its own tag-2 field, not as one packed block,
        // and decode adds them back one per tag.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(protoWriter, 2, cameoTask.cameo_ids);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, cameoTask.task_id);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 4, cameoTask.orig_item_id);
        ProtoAdapter.INT64.asRepeated().encodeWithTag(protoWriter, 5, cameoTask.cast_uids);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 6, cameoTask.seed);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 21, cameoTask.prompt_text);
        CameoUserInfo.ADAPTER.asRepeated().encodeWithTag(protoWriter, 22, cameoTask.cameo_infos);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 23, cameoTask.root_item_id);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 24, cameoTask.is_ref_image);
        // Unknown bytes go after all known fields, and encodedSize counts them through
        // unknownFields().size().
        protoWriter.writeBytes(cameoTask.unknownFields());
    }
}
