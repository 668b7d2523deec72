/*
 * Converts PipelineLayoutSpec to and from protobuf wire bytes. decode fills a
 * PipelineLayoutSpecBuilder tag by tag, encode writes tags 1 to 3 and then preserved unknown
 * bytes, encodedSize must equal encode's byte count, and redact redacts only the source and drops
 * unknown fields, keeping the arch type and layout key.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PipelineLayoutSpecAdapter extends ProtoAdapter {
    public PipelineLayoutSpecAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PipelineLayoutSpec.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) {
        PipelineLayoutSpecBuilder pipelineLayoutSpecBuilder = new PipelineLayoutSpecBuilder();
        // The token from beginMessage must go back to endMessage when nextTag returns -1 at the
        // end of this message.
        long j = protoReader.beginMessage();
        while (true) {
            int i = protoReader.nextTag();
            if (i != -1) {
                if (i == 1) {
                    try {
                        pipelineLayoutSpecBuilder.archType = ArchType.ADAPTER.decode(protoReader);
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // An unmapped arch type number is kept as a VARINT unknown field; archType
                        // stays null, so build fails unless a later tag 1 is known.
                        pipelineLayoutSpecBuilder.addUnknownField(i, FieldEncoding.VARINT, Long.valueOf(e.value));
                    }
                } else if (i == 2) {
                    // Tag 2 is read as a UTF-8 string; if the tag repeats, the last value is kept.
                    pipelineLayoutSpecBuilder.layoutKey = ProtoAdapter.STRING.decode(protoReader);
                } else if (i != 3) {
                    // Tags outside 1 to 3 are read with the raw adapter for their wire encoding
                    // and kept, so encode writes them back.
                    FieldEncoding fieldEncodingPeekFieldEncoding = protoReader.peekFieldEncoding();
                    Object objDecode = fieldEncodingPeekFieldEncoding.rawProtoAdapter().decode(protoReader);
                    pipelineLayoutSpecBuilder.addUnknownField(i, fieldEncodingPeekFieldEncoding, objDecode);
                } else {
                    pipelineLayoutSpecBuilder.source = PipelineSource.ADAPTER.decode(protoReader);
                }
            } else {
                protoReader.endMessage(j);
                return pipelineLayoutSpecBuilder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) {
        PipelineLayoutSpec pipelineLayoutSpec = (PipelineLayoutSpec) obj;
        ArchType.ADAPTER.encodeWithTag(protoWriter, 1, pipelineLayoutSpec.arch_type);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, pipelineLayoutSpec.layout_key);
        PipelineSource.ADAPTER.encodeWithTag(protoWriter, 3, pipelineLayoutSpec.source);
        // Unknown fields go last as raw bytes already in wire form.
        protoWriter.writeBytes(pipelineLayoutSpec.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        PipelineLayoutSpec pipelineLayoutSpec = (PipelineLayoutSpec) obj;
        // Must match encode's total byte for byte; the string's share is its UTF-8 length plus its
        // tag and length prefix.
        return ArchType.ADAPTER.encodedSizeWithTag(1, pipelineLayoutSpec.arch_type) + ProtoAdapter.STRING.encodedSizeWithTag(2, pipelineLayoutSpec.layout_key) + PipelineSource.ADAPTER.encodedSizeWithTag(3, pipelineLayoutSpec.source) + pipelineLayoutSpec.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object redact(Object obj) {
        PipelineLayoutSpecBuilder pipelineLayoutSpecBuilderNewBuilder = ((PipelineLayoutSpec) obj).newBuilder();
        pipelineLayoutSpecBuilderNewBuilder.source = PipelineSource.ADAPTER.redact(pipelineLayoutSpecBuilderNewBuilder.source);
        pipelineLayoutSpecBuilderNewBuilder.clearUnknownFields();
        return pipelineLayoutSpecBuilderNewBuilder.build();
    }
}
