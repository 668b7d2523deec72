/*
 * Converts ImSelfShouldLeaveGroupMessage to and from protobuf bytes as a length-delimited message.
 * decode walks the tags into a builder and then calls build, so a payload with no tag 1 fails at
 * that point. encode and encodedSize write and measure the same two parts, the tag-1 model and the
 * retained unknown bytes, and must stay in step. redact redacts the nested model and drops the
 * unknown fields.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ImSelfShouldLeaveGroupMessageAdapter extends ProtoAdapter {
    public ImSelfShouldLeaveGroupMessageAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ImSelfShouldLeaveGroupMessage.class);
    }

    public ImSelfShouldLeaveGroupMessage decode(ProtoReader protoReader) throws IOException {
        ImSelfShouldLeaveGroupMessageBuilder imSelfShouldLeaveGroupMessageBuilder = new ImSelfShouldLeaveGroupMessageBuilder();
        // The token returned here must be handed to endMessage once the tag loop ends.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 when this message's bytes are used up.
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Any other tag is read with the raw adapter for its wire encoding and kept, so
                // unfamiliar fields survive a decode followed by a re-encode.
                imSelfShouldLeaveGroupMessageBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // If tag 1 appears more than once, the last value read replaces earlier ones.
                imSelfShouldLeaveGroupMessageBuilder.imModel = SelfShouldLeaveGroupModel.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return imSelfShouldLeaveGroupMessageBuilder.build();
    }

    public void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        ImSelfShouldLeaveGroupMessage imSelfShouldLeaveGroupMessage = (ImSelfShouldLeaveGroupMessage) obj;
        SelfShouldLeaveGroupModel.ADAPTER.encodeWithTag(protoWriter, 1, imSelfShouldLeaveGroupMessage.im_model);
        // Unknown bytes are written after tag 1, and encodedSize counts them in the same way.
        protoWriter.writeBytes(imSelfShouldLeaveGroupMessage.unknownFields());
    }

    public int encodedSize(Object obj) {
        ImSelfShouldLeaveGroupMessage imSelfShouldLeaveGroupMessage = (ImSelfShouldLeaveGroupMessage) obj;
        return SelfShouldLeaveGroupModel.ADAPTER.encodedSizeWithTag(1, imSelfShouldLeaveGroupMessage.im_model) + imSelfShouldLeaveGroupMessage.unknownFields().size();
    }

    public Object redact(Object obj) {
        ImSelfShouldLeaveGroupMessageBuilder newBuilder = ((ImSelfShouldLeaveGroupMessage) obj).newBuilder();
        newBuilder.imModel = SelfShouldLeaveGroupModel.ADAPTER.redact(newBuilder.imModel);
        // Unknown bytes are removed as a whole rather than redacted field by field.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
