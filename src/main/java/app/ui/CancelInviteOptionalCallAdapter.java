/*
 * Reads and writes CancelInviteOptionalCall in protobuf wire format, with the same tag layout as
 * the required variant but a callback that may be absent. Decoding collects fields into a builder
 * until the end-of-message marker and relies on build to reject a missing param. A missing
 * callback simply stays null. encode and encodedSize walk the same fields in the same order, so
 * the computed size matches the bytes written.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CancelInviteOptionalCallAdapter extends ProtoAdapter<CancelInviteOptionalCall> {
    public CancelInviteOptionalCallAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CancelInviteOptionalCall.class);
    }

    public CancelInviteOptionalCall decode(ProtoReader reader) throws IOException {
        CancelInviteOptionalCallBuilder builder = new CancelInviteOptionalCallBuilder();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            int tag = nextTag;
            // -1 marks the end of this message. endMessage closes the scope opened by beginMessage
            // before the builder checks param.
            if (nextTag == -1) {
                reader.endMessage(token);
                return builder.build();
            } else if (tag == 1) {
                builder.param = CancelInviteParam2.ADAPTER.decode(reader);
            } else if (tag != 2) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                // A repeated tag 2 overwrites the earlier callback.
                builder.callback = MoltenFfiInstanceMsg2.ADAPTER.decode(reader);
            }
        }
    }

    public void encode(ProtoWriter writer, CancelInviteOptionalCall value) throws IOException {
        CancelInviteParam2.ADAPTER.encodeWithTag(writer, 1, value.param);
        // A null callback writes no tag-2 field, because Wire's encodeWithTag skips null values.
        // encodedSizeWithTag likewise counts it as 0 bytes.
        MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(writer, 2, value.callback);
        writer.writeBytes(value.unknownFields());
    }

    public int encodedSize(CancelInviteOptionalCall value) {
        return CancelInviteParam2.ADAPTER.encodedSizeWithTag(1, value.param) + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(2, value.callback) + value.unknownFields().size();
    }

    public CancelInviteOptionalCall redact(CancelInviteOptionalCall value) {
        CancelInviteOptionalCallBuilder builder = value.newBuilder();
        builder.param = CancelInviteParam2.ADAPTER.redact(builder.param);
        MoltenFfiInstanceMsg2 moltenFfiInstanceMsg2 = builder.callback;
        // This check keeps an absent callback absent instead of passing null to the callback
        // adapter's redact.
        if (moltenFfiInstanceMsg2 != null) {
            builder.callback = MoltenFfiInstanceMsg2.ADAPTER.redact(moltenFfiInstanceMsg2);
        }
        // Unknown fields are dropped from the redacted copy.
        builder.clearUnknownFields();
        return builder.build();
    }
}
