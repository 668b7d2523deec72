/*
 * Wire adapter that reads and writes FuncReturn3 as a length-delimited protobuf message. decode
 * fills a FuncReturnBuilder2 tag by tag and then builds the message. encode and encodedSize must
 * cover the same data, because Wire writes a nested message's size before its bytes. redact
 * returns a copy whose list elements are redacted and whose unknown fields are dropped.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncReturnAdapter2 extends ProtoAdapter<FuncReturn3> {
    public FuncReturnAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, FuncReturn3.class);
    }

    public FuncReturn3 decode(ProtoReader reader) throws IOException {
        FuncReturnBuilder2 builder = new FuncReturnBuilder2();
        long token = reader.beginMessage();

        while (true) {
            int tag;
            // nextTag gives -1 at the end of this message. Each tag-1 record appends one user, so
            // the users keep their wire order. Any other tag is read raw and stored as an unknown
            // field, so encoding the message again still emits it.
            while ((tag = reader.nextTag()) != -1) {
                if (tag != 1) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                } else {
                    builder.ret.add(LinkMicLinkUser2.ADAPTER.decode(reader));
                }
            }

            reader.endMessage(token);
            return builder.build();
        }
    }

    public void encode(ProtoWriter writer, FuncReturn3 value) throws IOException {
        LinkMicLinkUser2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.ret);
        // Unknown fields are written after the known field, byte for byte as they were read.
        writer.writeBytes(value.unknownFields());
    }

    public int encodedSize(FuncReturn3 value) {
        return LinkMicLinkUser2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.ret) + value.unknownFields().size();
    }

    public FuncReturn3 redact(FuncReturn3 value) {
        FuncReturnBuilder2 builder = value.newBuilder();
        Internal.redactElements(builder.ret, LinkMicLinkUser2.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
    }
}
