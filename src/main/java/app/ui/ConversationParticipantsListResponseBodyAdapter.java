/*
 * Converts a conversation participants list response body to and from protobuf wire format.
 * Decoding walks the message tag by tag. Tag 1 goes to the participants page adapter, and every
 * other tag is kept in the builder as a raw unknown field. The body is built once the message
 * ends. Encoding writes tag 1 and then replays the stored unknown bytes, and encodedSize adds up
 * the same two parts so it matches what encode writes.
 */
package app.ui;

import com.bytedance.im.core.proto.ConversationParticipantsListResponseBody;
import com.bytedance.im.core.proto.ParticipantsPage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ConversationParticipantsListResponseBodyAdapter extends ProtoAdapter<ConversationParticipantsListResponseBody> {
    public ConversationParticipantsListResponseBodyAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ConversationParticipantsListResponseBody.class);
    }

    @Override
    public ConversationParticipantsListResponseBody decode(ProtoReader reader) throws IOException {
        ConversationParticipantsListResponseBodyBuilder builder = new ConversationParticipantsListResponseBodyBuilder();
        long token = reader.beginMessage();

        while(true) {
            int tag = reader.nextTag();
            // nextTag returns -1 at the end of this message, and endMessage must get the token
            // from beginMessage before the builder is used.
            if (tag == -1) {
                reader.endMessage(token);
                return builder.build();
            }

            if (tag != 1) {
                FieldEncoding encoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            } else {
                builder.participantsPage = ParticipantsPage.ADAPTER.decode(reader);
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, ConversationParticipantsListResponseBody body) throws IOException {
        ParticipantsPage.ADAPTER.encodeWithTag(writer, 1, body.participants_page);
        writer.writeBytes(body.unknownFields());
    }

    @Override
    public int encodedSize(ConversationParticipantsListResponseBody body) {
        return ParticipantsPage.ADAPTER.encodedSizeWithTag(1, body.participants_page) + body.unknownFields().size();
    }

}
