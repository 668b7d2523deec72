/*
 * Serializes FuncParamsCdidConfig. decode fills a FuncParamsCdidConfigBuilder tag by tag and
 * builds it at the end of the message. encode writes tag 1, then tag 2, then the unknown bytes.
 * encodedSize must total exactly what encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncParamsCdidConfigAdapter extends ProtoAdapter<FuncParamsCdidConfig> {
    public FuncParamsCdidConfigAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, FuncParamsCdidConfig.class);
    }

    public final FuncParamsCdidConfig decode(ProtoReader reader) throws IOException {
        FuncParamsCdidConfigBuilder builder = new FuncParamsCdidConfigBuilder();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            int nextTag2 = nextTag;
            // nextTag returns -1 once this message's bytes are used up. endMessage then closes the
            // scope that beginMessage opened.
            if (nextTag == -1) {
                reader.endMessage(token);
                return builder.build();
            } else if (nextTag2 == 1) {
                builder.cdid = STRING.decode(reader);
            } else if (nextTag2 != 2) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(nextTag2, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                // Fields may arrive in any order. A repeated tag overwrites the earlier value.
                builder.config = STRING.decode(reader);
            }
        }
    }

    public final void encode(ProtoWriter writer, FuncParamsCdidConfig value) throws IOException {
        STRING.encodeWithTag(writer, 1, value.cdid);
        STRING.encodeWithTag(writer, 2, value.config);
        writer.writeBytes(value.unknownFields());
    }

    public final int encodedSize(FuncParamsCdidConfig value) {
        // This is the sum of two tagged strings plus the raw unknown-field bytes, which matches
        // encode byte for byte.
        return STRING.encodedSizeWithTag(1, value.cdid) + STRING.encodedSizeWithTag(2, value.config) + value.unknownFields().size();
    }

    public final FuncParamsCdidConfig redact(FuncParamsCdidConfig value) {
        // Only unknown fields are cleared. cdid and config are kept, and build() checks them
        // again.
        FuncParamsCdidConfigBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
