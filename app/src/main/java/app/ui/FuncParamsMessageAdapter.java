/*
 * Serializes FuncParamsMessage. decode loops over tags, stores tag 1 in the builder and keeps any
 * other tag as an unknown field, then calls build() at the end. encode and encodedSize cover the
 * same two pieces, tag 1 and the unknown bytes, so they must stay in step.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncParamsMessageAdapter extends ProtoAdapter<FuncParamsMessage> {
    public FuncParamsMessageAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, FuncParamsMessage.class);
    }

    public final FuncParamsMessage decode(ProtoReader reader) throws IOException {
        FuncParamsMessageBuilder builder = new FuncParamsMessageBuilder();
        // The token marks this message's scope. endMessage must receive it once nextTag returns
        // -1.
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
                // A repeated tag 1 replaces the earlier string. If tag 1 is absent, build() fails
                // after the loop.
                builder.message = STRING.decode(reader);
            }
        }
    }

    public final void encode(ProtoWriter writer, FuncParamsMessage value) throws IOException {
        STRING.encodeWithTag(writer, 1, value.message);
        writer.writeBytes(value.unknownFields());
    }

    public final int encodedSize(FuncParamsMessage value) {
        return STRING.encodedSizeWithTag(1, value.message) + value.unknownFields().size();
    }

    public final FuncParamsMessage redact(FuncParamsMessage value) {
        // The copy keeps message and drops only the unknown fields.
        FuncParamsMessageBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
