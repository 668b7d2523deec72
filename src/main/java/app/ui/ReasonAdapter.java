/*
 * Protobuf codec for ReasonMessage, whose only declared field is the required reason string at tag
 * 1. decode collects that string into a ReasonMessageBuilder and keeps other tags as unknown
 * fields. encode and encodedSize write or measure the string followed by those unknown bytes, and
 * redact drops the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ReasonAdapter extends ProtoAdapter<ReasonMessage> {
    public ReasonAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ReasonMessage.class);
    }

    @Override
    public ReasonMessage decode(ProtoReader protoReader) throws IOException {
        ReasonMessageBuilder reasonMessageBuilder = new ReasonMessageBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // At the end of the message, build fails if tag 1 was never seen.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return reasonMessageBuilder.build();
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Any tag other than 1 is read according to its wire type and kept unchanged.
                reasonMessageBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // If tag 1 repeats, the last string read is kept.
                reasonMessageBuilder.reason = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, ReasonMessage reasonMessage) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, reasonMessage.reason);
        protoWriter.writeBytes(reasonMessage.unknownFields());
    }

    @Override
    public int encodedSize(ReasonMessage reasonMessage) {
        // Example: reason "ok" with no unknown fields measures 4 bytes, made of one tag byte, one
        // length byte and two UTF-8 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, reasonMessage.reason) + reasonMessage.unknownFields().size();
    }

    @Override
    public ReasonMessage redact(ReasonMessage reasonMessage) {
        ReasonMessageBuilder newBuilder = reasonMessage.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
