package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire message for an icon. The messages that nest it only read, size and write it through ADAPTER, so
 * it keeps every field it was sent as it came (its unknown fields) and writes them back unchanged.
 */
public final class Icon3 extends Message<Icon3, Icon3Builder> {
    public static final ProtoAdapter<Icon3> ADAPTER = new ProtoAdapter<Icon3>(FieldEncoding.LENGTH_DELIMITED, Icon3.class) {
        @Override
        public Icon3 decode(ProtoReader reader) throws IOException {
            Icon3Builder builder = new Icon3Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                FieldEncoding encoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public int encodedSize(Icon3 value) {
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Icon3 value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }
    };

    public Icon3(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Icon3Builder newBuilder() {
        Icon3Builder builder = new Icon3Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
