/*
 * Converts StreakPetStatusValue to and from protobuf wire format. decode collects fields in a
 * StreakPetStatusValueBuilder and builds once the input ends. encode writes tags 1 to 3 and then
 * the stored unknown bytes, and encodedSize must add up to exactly what encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class StreakPetStatusValueAdapter extends ProtoAdapter {
    public StreakPetStatusValueAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StreakPetStatusValue.class);
    }

    public Object decode(ProtoReader reader) throws IOException {
        StreakPetStatusValueBuilder builder = new StreakPetStatusValueBuilder();
        long token = reader.beginMessage();

        while (true) {
            int tag = reader.nextTag();
            // End of this message: close the reader scope, then build, so the unknown fields
            // collected so far go into the message.
            if (tag == -1) {
                reader.endMessage(token);
                return builder.build();
            }

            switch (tag) {
                case 1:
                    builder.streakPetMessageContent = ProtoAdapter.BYTES.decode(reader);
                    break;
                case 2:
                    builder.scene = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    builder.createTime = ProtoAdapter.INT64.decode(reader);
                    break;
                default:
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    // Unknown tags are kept with their number and wire type, so encode writes them
                    // back out.
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
        }
    }

    /**
     * A null field adds 0; scene "ab" plus create_time 5 gives 4 + 2 = 6 bytes before unknown
     * fields.
     */
    public int encodedSize(Object value) {
        StreakPetStatusValue message = (StreakPetStatusValue) value;
        return ProtoAdapter.BYTES.encodedSizeWithTag(1, message.streak_pet_message_content) + ProtoAdapter.STRING.encodedSizeWithTag(2, message.scene) + ProtoAdapter.INT64.encodedSizeWithTag(3, message.create_time) + message.unknownFields().size();
    }

    /**
     * Returns a copy without unknown fields; the three declared fields stay as they are.
     */
    public Object redact(Object value) {
        StreakPetStatusValueBuilder builder = ((StreakPetStatusValue) value).newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }

    public void encode(ProtoWriter writer, Object value) throws IOException {
        StreakPetStatusValue message = (StreakPetStatusValue) value;
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, message.streak_pet_message_content);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, message.scene);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, message.create_time);
        writer.writeBytes(message.unknownFields());
    }
}
