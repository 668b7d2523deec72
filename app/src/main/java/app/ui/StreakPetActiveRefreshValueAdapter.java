/*
 * Converts StreakPetActiveRefreshValue to and from protobuf bytes. Each tag 1 is decoded by
 * StreakPetActionInfo.ADAPTER and appended to the builder's list, tag 2 sets the version, and
 * other tags are kept as unknown fields. The value is built only after endMessage. encode writes
 * the list, then the version, then the unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class StreakPetActiveRefreshValueAdapter extends ProtoAdapter {
    public StreakPetActiveRefreshValueAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StreakPetActiveRefreshValue.class);
    }

    public final int encodedSize(Object obj) {
        StreakPetActiveRefreshValue streakPetActiveRefreshValue = (StreakPetActiveRefreshValue) obj;
        // asRepeated sizes each element as its own tag-1 record, so n actions add n tag and length
        // prefixes, and an empty list adds 0.
        return StreakPetActionInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, streakPetActiveRefreshValue.action_infos) + ProtoAdapter.STRING.encodedSizeWithTag(2, streakPetActiveRefreshValue.data_version) + streakPetActiveRefreshValue.unknownFields().size();
    }

    public final Object decode(ProtoReader protoReader) throws IOException {
        StreakPetActiveRefreshValueBuilder streakPetActiveRefreshValueBuilderProvider = new StreakPetActiveRefreshValueBuilder();
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // Depends on actionInfos starting as a list in the builder; items are
                        // appended in wire order, even when tag 1 records are spread between other
                        // fields.
                        streakPetActiveRefreshValueBuilderProvider.actionInfos.add(StreakPetActionInfo.ADAPTER.decode(protoReader));
                        break;
                    case 2:
                        // A second tag 2 overwrites the first version.
                        streakPetActiveRefreshValueBuilderProvider.dataVersion = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    default:
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        // Unrecognized fields are stored with their wire type so encode can write
                        // them back.
                        streakPetActiveRefreshValueBuilderProvider.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            } else {
                protoReader.endMessage(token);
                return streakPetActiveRefreshValueBuilderProvider.build();
            }
        }
    }

    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        StreakPetActiveRefreshValue streakPetActiveRefreshValue = (StreakPetActiveRefreshValue) obj;
        StreakPetActionInfo.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, streakPetActiveRefreshValue.action_infos);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, streakPetActiveRefreshValue.data_version);
        protoWriter.writeBytes(streakPetActiveRefreshValue.unknownFields());
    }

    public final Object redact(Object obj) {
        StreakPetActiveRefreshValueBuilder newBuilder = ((StreakPetActiveRefreshValue) obj).newBuilder();
        // The element list and the element adapter go to MessageUtils.redactElements;
        // StreakPetActionInfoAdapter.redact strips an element's unknown fields. data_version is
        // kept as it is.
        MessageUtils.redactElements(newBuilder.actionInfos, StreakPetActionInfo.ADAPTER);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
