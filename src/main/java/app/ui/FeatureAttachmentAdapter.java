/*
 * Reads and writes FeatureAttachment in protobuf form for Wire. decode collects fields into a
 * FeatureAttachmentBuilder until the message ends. encode writes tags 1 to 4 and then the unknown
 * bytes, and encodedSize predicts that byte count.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class FeatureAttachmentAdapter extends ProtoAdapter<FeatureAttachment> {
    public FeatureAttachmentAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, (Class<?>) FeatureAttachment.class);
    }

    public FeatureAttachment decode(ProtoReader reader) {
        FeatureAttachmentBuilder featureAttachmentBuilder = new FeatureAttachmentBuilder();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(token);
                return featureAttachmentBuilder.build();
            } else if (nextTag == 1) {
                try {
                    // An enum number with no AttachmentType constant throws. The catch keeps the
                    // raw number as an unknown VARINT field under tag 1, so it survives
                    // re-encoding, while type keeps whatever value it held before.
                    featureAttachmentBuilder.type = AttachmentType.ADAPTER.decode(reader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    featureAttachmentBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                }
            } else if (nextTag == 2) {
                featureAttachmentBuilder.attachmentId = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag == 3) {
                featureAttachmentBuilder.uid = INT64.decode(reader);
            } else if (nextTag != 4) {
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                featureAttachmentBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                featureAttachmentBuilder.originalCreateTime = INT64.decode(reader);
            }
        }
    }

    public void encode(ProtoWriter protoWriter, FeatureAttachment featureAttachment) {
        // encodeWithTag skips null fields, so absent values add no bytes.
        AttachmentType.ADAPTER.encodeWithTag(protoWriter, 1, featureAttachment.type);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, featureAttachment.id);
        INT64.encodeWithTag(protoWriter, 3, featureAttachment.uid);
        INT64.encodeWithTag(protoWriter, 4, featureAttachment.original_create_time);
        protoWriter.writeBytes(featureAttachment.unknownFields());
    }

    public int encodedSize(FeatureAttachment featureAttachment) {
        // An INT64 value is a varint of 1 to 10 bytes, and a negative value always takes 10. For
        // example, uid 300 costs 3 bytes: one for the tag and two for the value.
        return AttachmentType.ADAPTER.encodedSizeWithTag(1, featureAttachment.type) + ProtoAdapter.STRING.encodedSizeWithTag(2, featureAttachment.id) + INT64.encodedSizeWithTag(3, featureAttachment.uid) + INT64.encodedSizeWithTag(4, featureAttachment.original_create_time) + featureAttachment.unknownFields().size();
    }

    public FeatureAttachment redact(FeatureAttachment featureAttachment) {
        // Strips only the unknown bytes; the known fields, id and uid included, are kept.
        FeatureAttachmentBuilder newBuilder = featureAttachment.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
