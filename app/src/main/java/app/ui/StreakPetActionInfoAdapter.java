/*
 * Converts StreakPetActionInfo to and from protobuf bytes, with the enum at tag 1. decode collects
 * fields in a StreakPetActionInfoBuilder and builds only after the message ends. It keeps
 * unrecognized tags and unknown enum numbers as unknown fields, so encode can write them back
 * after the known field. redact returns a copy without unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class StreakPetActionInfoAdapter extends ProtoAdapter {
    public StreakPetActionInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StreakPetActionInfo.class);
    }

    public final int encodedSize(Object value) {
        StreakPetActionInfo streakPetActionInfo = (StreakPetActionInfo) value;
        // A null action_type adds 0 bytes; unknown fields add their stored byte length.
        return StreakPetActionType.ADAPTER.encodedSizeWithTag(1, streakPetActionInfo.action_type) + streakPetActionInfo.unknownFields().size();
    }

    public final Object decode(ProtoReader protoReader) throws IOException {
        StreakPetActionInfoBuilder streakPetActionInfoBuilderProvider = new StreakPetActionInfoBuilder();
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        try {
                            // An enum number with no matching constant throws instead of
                            // returning. The catch then records the raw number under tag 1, and
                            // actionType keeps whatever it held before, which is null if this was
                            // the only tag 1.
                            streakPetActionInfoBuilderProvider.actionType = StreakPetActionType.ADAPTER.decode(protoReader);
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Unknown enum values are kept as unknown fields
                            streakPetActionInfoBuilderProvider.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    default:
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        // The encoding is peeked before reading so the value can be stored with
                        // its wire type and later written back unchanged.
                        streakPetActionInfoBuilderProvider.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            } else {
                protoReader.endMessage(token);
                return streakPetActionInfoBuilderProvider.build();
            }
        }
    }

    public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
        StreakPetActionInfo streakPetActionInfo = (StreakPetActionInfo) value;
        // The known field is written first and the saved unknown bytes follow, so preserved fields
        // come back after tag 1 whatever their original position.
        StreakPetActionType.ADAPTER.encodeWithTag(protoWriter, 1, streakPetActionInfo.action_type);
        protoWriter.writeBytes(streakPetActionInfo.unknownFields());
    }

    public final Object redact(Object value) {
        StreakPetActionInfoBuilder newBuilder = ((StreakPetActionInfo) value).newBuilder();
        // Only the unknown fields are removed; action_type is carried into the copy unchanged.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
