/*
 * Converts ImMessage to and from length-delimited protobuf bytes. decode sends tag 1 to the model
 * adapter and keeps other tags as unknown fields, and build then rejects input without tag 1.
 * encode and encodedSize must keep covering the same parts in the same order. redact redacts the
 * nested model and removes unknown fields.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ImMessageAdapter extends ProtoAdapter {
    public ImMessageAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ImMessage.class);
    }

    public ImMessage decode(ProtoReader protoReader) throws IOException {
        ImMessageBuilder imMessageBuilder = new ImMessageBuilder();
        // This token must be returned to endMessage after the loop.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // The reader returns -1 at the end of this message.
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Unrecognised tags are read according to their encoding and kept, so re-encoding
                // reproduces them.
                imMessageBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // A later tag 1 replaces an earlier one.
                imMessageBuilder.imModel = (LinkMicImModel2) LinkMicImModel2.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return imMessageBuilder.build();
    }

    public void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        ImMessage imMessage = (ImMessage) obj;
        LinkMicImModel2.ADAPTER.encodeWithTag(protoWriter, 1, imMessage.im_model);
        // Unknown bytes follow the model field in the output.
        protoWriter.writeBytes(imMessage.unknownFields());
    }

    public int encodedSize(Object obj) {
        ImMessage imMessage = (ImMessage) obj;
        return LinkMicImModel2.ADAPTER.encodedSizeWithTag(1, imMessage.im_model) + imMessage.unknownFields().size();
    }

    public Object redact(Object obj) {
        ImMessageBuilder newBuilder = ((ImMessage) obj).newBuilder();
        newBuilder.imModel = (LinkMicImModel2) LinkMicImModel2.ADAPTER.redact(newBuilder.imModel);
        // Unknown fields are dropped from the redacted copy.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
