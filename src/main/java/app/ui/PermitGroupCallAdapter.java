/*
 * Converts PermitGroupCall to and from protobuf wire format, and each field goes to its own type's
 * adapter. Decoding gathers fields in a builder until the end marker, then build rejects a stream
 * missing tag 1 or tag 2. Encoding writes param, callback and then raw unknown bytes, and
 * encodedSize adds up the same three parts so length prefixes stay correct.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PermitGroupCallAdapter extends ProtoAdapter<PermitGroupCall> {
    public PermitGroupCallAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PermitGroupCall.class);
    }

    public PermitGroupCall decode(ProtoReader reader) throws IOException {
        PermitGroupCallBuilder builder = new PermitGroupCallBuilder();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            int tag = nextTag;
            // -1 means the message's bytes are used up. endMessage must close the scope opened by
            // beginMessage before building.
            if (nextTag == -1) {
                reader.endMessage(token);
                return builder.build();
            } else if (tag == 1) {
                // A repeated tag 1 overwrites the earlier param.
                builder.param = PermitGroupParam.ADAPTER.decode(reader);
            } else if (tag != 2) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                builder.callback = MoltenFfiInstanceMsg2.ADAPTER.decode(reader);
            }
        }
    }

    public void encode(ProtoWriter writer, PermitGroupCall value) throws IOException {
        PermitGroupParam.ADAPTER.encodeWithTag(writer, 1, value.param);
        MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(writer, 2, value.callback);
        writer.writeBytes(value.unknownFields());
    }

    public int encodedSize(PermitGroupCall value) {
        return PermitGroupParam.ADAPTER.encodedSizeWithTag(1, value.param) + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(2, value.callback) + value.unknownFields().size();
    }

    public PermitGroupCall redact(PermitGroupCall value) {
        PermitGroupCallBuilder builder = value.newBuilder();
        builder.param = PermitGroupParam.ADAPTER.redact(builder.param);
        builder.callback = MoltenFfiInstanceMsg2.ADAPTER.redact(builder.callback);
        // The redacted copy keeps the redacted param and callback and drops all unknown fields.
        builder.clearUnknownFields();
        return builder.build();
    }
}
