/*
 * Converts CancelInviteCall to and from protobuf wire format and hands each field to its own
 * type's adapter. Decoding fills a builder tag by tag and ends with build, so a stream lacking tag
 * 1 or tag 2 fails instead of yielding a partial call. Encoding writes tag 1, then tag 2, then the
 * raw unknown bytes, and encodedSize must add up those same three parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CancelInviteCallAdapter extends ProtoAdapter<CancelInviteCall> {
    public CancelInviteCallAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CancelInviteCall.class);
    }

    public CancelInviteCall decode(ProtoReader reader) throws IOException {
        CancelInviteCallBuilder builder = new CancelInviteCallBuilder();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            int tag = nextTag;
            // nextTag returns -1 once this message's bytes are used up. endMessage must receive
            // the token from beginMessage before the builder is checked.
            if (nextTag == -1) {
                reader.endMessage(token);
                return builder.build();
            } else if (tag == 1) {
                // If tag 1 appears twice, the later value replaces the earlier one instead of
                // merging with it.
                builder.param = CancelInviteParam2.ADAPTER.decode(reader);
            } else if (tag != 2) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                builder.callback = MoltenFfiInstanceMsg2.ADAPTER.decode(reader);
            }
        }
    }

    public void encode(ProtoWriter writer, CancelInviteCall value) throws IOException {
        CancelInviteParam2.ADAPTER.encodeWithTag(writer, 1, value.param);
        MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(writer, 2, value.callback);
        writer.writeBytes(value.unknownFields());
    }

    public int encodedSize(CancelInviteCall value) {
        return CancelInviteParam2.ADAPTER.encodedSizeWithTag(1, value.param) + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(2, value.callback) + value.unknownFields().size();
    }

    public CancelInviteCall redact(CancelInviteCall value) {
        CancelInviteCallBuilder builder = value.newBuilder();
        builder.param = CancelInviteParam2.ADAPTER.redact(builder.param);
        builder.callback = MoltenFfiInstanceMsg2.ADAPTER.redact(builder.callback);
        // The redacted copy keeps only the redacted param and callback and carries no unknown
        // fields.
        builder.clearUnknownFields();
        return builder.build();
    }
}
