/*
 * Converts FuncParamsBizSession to and from protobuf bytes. decode reads tagged fields into a
 * FuncParamsBizSessionBuilder and calls build(). encode writes tag 1 and then the raw
 * unknown-field bytes. encodedSize adds up the same two pieces, so it must change whenever encode
 * does.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncParamsBizSessionAdapter extends ProtoAdapter<FuncParamsBizSession> {
    public FuncParamsBizSessionAdapter() {
        // LENGTH_DELIMITED means the message is written with a length prefix when it is nested in
        // another message.
        super(FieldEncoding.LENGTH_DELIMITED, FuncParamsBizSession.class);
    }

    public final FuncParamsBizSession decode(ProtoReader reader) throws IOException {
        FuncParamsBizSessionBuilder builder = new FuncParamsBizSessionBuilder();
        // The token from beginMessage must be passed back to endMessage once nextTag reports -1,
        // the end of this message.
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            int nextTag2 = nextTag;
            if (nextTag == -1) {
                reader.endMessage(token);
                return builder.build();
            } else if (nextTag2 != 1) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(nextTag2, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                // A repeated tag 1 overwrites the earlier value, so the last one wins. If tag 1
                // never arrives, build() fails when the loop ends.
                builder.bizSessionId = STRING.decode(reader);
            }
        }
    }

    public final void encode(ProtoWriter writer, FuncParamsBizSession value) throws IOException {
        STRING.encodeWithTag(writer, 1, value.biz_session_id);
        writer.writeBytes(value.unknownFields());
    }

    public final int encodedSize(FuncParamsBizSession value) {
        return STRING.encodedSizeWithTag(1, value.biz_session_id) + value.unknownFields().size();
    }

    public final FuncParamsBizSession redact(FuncParamsBizSession value) {
        FuncParamsBizSessionBuilder builder = value.newBuilder();
        // Only unknown fields are dropped. The id is copied over, and build() checks it again.
        builder.clearUnknownFields();
        return builder.build();
    }
}
