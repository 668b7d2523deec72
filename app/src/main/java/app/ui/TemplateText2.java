package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire message for a templated text. The messages that nest it only read, size and write it through ADAPTER, so
 * it keeps every field it was sent as it came (its unknown fields) and writes them back unchanged.
 */
public final class TemplateText2 extends Message<TemplateText2, TemplateText2.Builder> {
    public static final ProtoAdapter<TemplateText2> ADAPTER = new ProtoAdapter<TemplateText2>(FieldEncoding.LENGTH_DELIMITED, TemplateText2.class) {
        @Override
        public TemplateText2 decode(ProtoReader reader) throws IOException {
            TemplateText2.Builder builder = new TemplateText2.Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                FieldEncoding encoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public int encodedSize(TemplateText2 value) {
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, TemplateText2 value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }
    };

    public TemplateText2(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public TemplateText2.Builder newBuilder() {
        TemplateText2.Builder builder = new TemplateText2.Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<TemplateText2, Builder> {
        @Override
        public TemplateText2 build() {
            return new TemplateText2(buildUnknownFields());
        }
    }
}
