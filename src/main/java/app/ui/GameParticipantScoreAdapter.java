/*
 * Wire ProtoAdapter that converts GameParticipantScore to and from protobuf bytes. encodedSize and
 * encode both walk tags 1 to 3 and then append the raw unknown-field bytes, so the two must stay
 * in step. decode fills a GameParticipantScoreBuilder tag by tag and builds once the message ends.
 * redact keeps the three fields and drops only unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GameParticipantScoreAdapter extends ProtoAdapter<GameParticipantScore> {
    public GameParticipantScoreAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, GameParticipantScore.class);
    }

    @Override
    public int encodedSize(GameParticipantScore value) {
        // Wire adds nothing for a null field, and this sum must equal what encode writes. For
        // example, user_id 1 takes 2 bytes, a score takes 9 and rank 3 takes 2, giving 13 bytes
        // with no unknown fields.
        return ((ProtoAdapter.INT64.encodedSizeWithTag(1, value.user_id) + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.score)) + ProtoAdapter.INT32.encodedSizeWithTag(3, value.rank)) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GameParticipantScore value) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_id);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.score);
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rank);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public GameParticipantScore decode(ProtoReader reader) throws IOException {
        GameParticipantScoreBuilder builder = new GameParticipantScoreBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // -1 signals the end of this message's bytes.
            if (tag == -1) {
                break;
            }
            switch (tag) {
                // If a tag appears twice, the last value wins, because each case overwrites the
                // builder field.
                case 1:
                    builder.userId = ProtoAdapter.INT64.decode(reader);
                    break;
                case 2:
                    builder.score = ProtoAdapter.DOUBLE.decode(reader);
                    break;
                case 3:
                    builder.rank = ProtoAdapter.INT32.decode(reader);
                    break;
                default:
                    // Unrecognized tags are kept verbatim with their wire encoding, so re-encoding
                    // reproduces them after the known fields.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        // Must be paired with the token from beginMessage so that the reader ends positioned after
        // this message.
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public GameParticipantScore redact(GameParticipantScore value) {
        GameParticipantScoreBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
