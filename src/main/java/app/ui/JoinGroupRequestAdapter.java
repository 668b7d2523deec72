/*
 * Wire adapter for JoinGroupRequest. It sizes, writes, reads and redacts the two required nested
 * messages by handing each one to that message's own adapter. encode writes param, then callback,
 * then the unknown bytes, and encodedSize adds up the same three parts. decode fills a
 * JoinGroupRequestBuilder and relies on build to reject a request that is missing either field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class JoinGroupRequestAdapter extends ProtoAdapter<JoinGroupRequest> {
    public JoinGroupRequestAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, JoinGroupRequest.class);
    }

    @Override
    public int encodedSize(JoinGroupRequest value) {
        return JoinGroupParam.ADAPTER.encodedSizeWithTag(1, value.param)
                + ProtoPair.ADAPTER.encodedSizeWithTag(2, value.callback)
                + value.unknownFields().size();
    }

    @Override
    public JoinGroupRequest decode(ProtoReader reader) throws IOException {
        JoinGroupRequestBuilder builder = new JoinGroupRequestBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                // The nested checks send tag 1 to param, tag 2 to callback and every other tag to
                // the unknown fields. Each branch continues the loop until nextTag returns -1.
                if (tag != 1) {
                    if (tag != 2) {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object object = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, object);
                        continue;
                    }
                    // A repeated tag 2 replaces the earlier callback, so the last one read wins.
                    builder.callback = ProtoPair.ADAPTER.decode(reader);
                    continue;
                }
                builder.param = JoinGroupParam.ADAPTER.decode(reader);
                continue;
            }
            break;
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public JoinGroupRequest redact(JoinGroupRequest value) {
        JoinGroupRequestBuilder builder = value.newBuilder();
        builder.param = JoinGroupParam.ADAPTER.redact(builder.param);
        builder.callback = ProtoPair.ADAPTER.redact(builder.callback);
        // Unknown fields are cleared, so the redacted copy holds only the two redacted messages.
        builder.clearUnknownFields();
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, JoinGroupRequest value) throws IOException {
        JoinGroupParam.ADAPTER.encodeWithTag(writer, 1, value.param);
        ProtoPair.ADAPTER.encodeWithTag(writer, 2, value.callback);
        writer.writeBytes(value.unknownFields());
    }
}
