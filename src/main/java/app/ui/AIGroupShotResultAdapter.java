/*
 * Converts AIGroupShotResult to and from protobuf bytes. In both encodedSize and encode, the image
 * goes through BaseImage2.ADAPTER and each mention through the repeated form of
 * AIGroupShotMentionInfo.ADAPTER. The preserved unknown bytes follow, so the computed size matches
 * the output. decode collects into an AIGroupShotResultBuilder, and redact redacts the image and
 * every mention and drops unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AIGroupShotResultAdapter extends ProtoAdapter<AIGroupShotResult> {
    public AIGroupShotResultAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AIGroupShotResult.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(AIGroupShotResult aIGroupShotResult) {
        // The repeated adapter counts one tag-2 entry per element, each with its own key and
        // length prefix. An empty list adds 0 bytes.
        return BaseImage2.ADAPTER.encodedSizeWithTag(1, aIGroupShotResult.image) + AIGroupShotMentionInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, aIGroupShotResult.mention_info) + aIGroupShotResult.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, AIGroupShotResult aIGroupShotResult) throws IOException {
        BaseImage2.ADAPTER.encodeWithTag(protoWriter, 1, aIGroupShotResult.image);
        // Elements are written as separate tag-2 entries in list order, so decoding rebuilds the
        // same order.
        AIGroupShotMentionInfo.ADAPTER.asRepeated().encodeWithTag(protoWriter, 2, aIGroupShotResult.mention_info);
        protoWriter.writeBytes(aIGroupShotResult.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public AIGroupShotResult decode(ProtoReader protoReader) throws IOException {
        AIGroupShotResultBuilder aIGroupShotResultBuilder = new AIGroupShotResultBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        // Other tags are stored as unknown fields, decoded by their wire encoding,
                        // so they are written back on encode.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        aIGroupShotResultBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        // Each tag-2 entry appends one decoded element to the builder's list,
                        // which starts empty.
                        aIGroupShotResultBuilder.mentionInfo.add(AIGroupShotMentionInfo.ADAPTER.decode(protoReader));
                    }
                } else {
                    // A second tag-1 image replaces the first.
                    aIGroupShotResultBuilder.image = BaseImage2.ADAPTER.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return aIGroupShotResultBuilder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public AIGroupShotResult redact(AIGroupShotResult aIGroupShotResult) {
        AIGroupShotResultBuilder newBuilder = aIGroupShotResult.newBuilder();
        BaseImage2 baseImage2 = newBuilder.image;
        if (baseImage2 != null) {
            newBuilder.image = BaseImage2.ADAPTER.redact(baseImage2);
        }
        // Mentions are passed together with AIGroupShotMentionInfo.ADAPTER, whose redact also
        // handles each nested coordinate.
        ListUtils15.redactElements(newBuilder.mentionInfo, AIGroupShotMentionInfo.ADAPTER);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
