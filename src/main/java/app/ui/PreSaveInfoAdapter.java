/*
 * Converts PreSaveInfo2 to and from protobuf wire format. decode fills a new message from tags 1
 * to 4, appending each EntityMapping and overwriting the scalars. encodedSize and encode handle
 * the same four fields in the same tag order, followed by unknownFields. encode writes exactly the
 * bytes that encodedSize counts, which a parent relies on when it writes the length prefix first.
 * PreSaveRequest nests this message at its tag 1.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PreSaveInfoAdapter extends ProtoAdapter<PreSaveInfo2> {
    public PreSaveInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PreSaveInfo2.class);
    }

    @Override
    public PreSaveInfo2 decode(ProtoReader protoReader) {
        PreSaveInfo2 message = new PreSaveInfo2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        if (nextTag != 4) {
                            protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        } else {
                            message.button_type = ProtoAdapter.INT32.decode(protoReader);
                        }
                    } else {
                        // end_time is a varint int64, so larger values take more bytes; 300 needs
                        // two.
                        message.end_time = ProtoAdapter.INT64.decode(protoReader);
                    }
                } else {
                    message.schema = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                message.dsp_entity_infos.add(EntityMapping.ADAPTER.decode(protoReader));
            }
        }
        protoReader.endMessage(beginMessage);
        return message;
    }

    @Override
    public int encodedSize(PreSaveInfo2 preSaveInfo) {
        PreSaveInfo2 preSaveInfo2 = preSaveInfo;
        // Example: schema "x" (3 bytes), end_time 300 (3 bytes) and button_type 1 (2 bytes), with
        // no entities, total 8.
        return EntityMapping.ADAPTER.asRepeated().encodedSizeWithTag(1, preSaveInfo2.dsp_entity_infos) + ProtoAdapter.STRING.encodedSizeWithTag(2, preSaveInfo2.schema) + ProtoAdapter.INT64.encodedSizeWithTag(3, preSaveInfo2.end_time) + ProtoAdapter.INT32.encodedSizeWithTag(4, preSaveInfo2.button_type) + preSaveInfo2.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, PreSaveInfo2 preSaveInfo) {
        PreSaveInfo2 preSaveInfo2 = preSaveInfo;
        EntityMapping.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, preSaveInfo2.dsp_entity_infos);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, preSaveInfo2.schema);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, preSaveInfo2.end_time);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 4, preSaveInfo2.button_type);
        // Unknown bytes are written last. For a decoded message they are empty, because decode
        // discards unrecognised fields.
        protoWriter.writeBytes(preSaveInfo2.unknownFields());
    }
}
