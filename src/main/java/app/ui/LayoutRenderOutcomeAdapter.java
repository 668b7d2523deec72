/*
 * Converts LayoutRenderOutcome to and from protobuf wire bytes. decode fills a
 * LayoutRenderOutcomeBuilder tag by tag and builds it when the message ends, encode writes tags 1
 * to 3 and then preserved unknown bytes, encodedSize must equal encode's byte count, and redact
 * redacts result and source and drops unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LayoutRenderOutcomeAdapter extends ProtoAdapter {
    public LayoutRenderOutcomeAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LayoutRenderOutcome.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) {
        LayoutRenderOutcomeBuilder layoutRenderOutcomeBuilder = new LayoutRenderOutcomeBuilder();
        // The token from beginMessage goes back to endMessage when nextTag returns -1 at the end
        // of this message.
        long j = protoReader.beginMessage();
        while (true) {
            int i = protoReader.nextTag();
            if (i != -1) {
                if (i == 1) {
                    try {
                        layoutRenderOutcomeBuilder.archType = ArchType.ADAPTER.decode(protoReader);
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // An arch type number with no enum constant is kept as a VARINT unknown
                        // field; archType stays null, so build fails unless a later tag 1 is
                        // known.
                        layoutRenderOutcomeBuilder.addUnknownField(i, FieldEncoding.VARINT, Long.valueOf(e.value));
                    }
                } else if (i == 2) {
                    // A repeated tag 2 replaces the earlier result rather than merging into it.
                    layoutRenderOutcomeBuilder.result = LayoutRenderResult.ADAPTER.decode(protoReader);
                } else if (i != 3) {
                    // Any tag other than 1 to 3 is decoded with the raw adapter for its wire
                    // encoding and kept, so re-encoding preserves it.
                    FieldEncoding fieldEncodingPeekFieldEncoding = protoReader.peekFieldEncoding();
                    Object objDecode = fieldEncodingPeekFieldEncoding.rawProtoAdapter().decode(protoReader);
                    layoutRenderOutcomeBuilder.addUnknownField(i, fieldEncodingPeekFieldEncoding, objDecode);
                } else {
                    layoutRenderOutcomeBuilder.source = PipelineSource.ADAPTER.decode(protoReader);
                }
            } else {
                protoReader.endMessage(j);
                return layoutRenderOutcomeBuilder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) {
        LayoutRenderOutcome layoutRenderOutcome = (LayoutRenderOutcome) obj;
        ArchType.ADAPTER.encodeWithTag(protoWriter, 1, layoutRenderOutcome.arch_type);
        LayoutRenderResult.ADAPTER.encodeWithTag(protoWriter, 2, layoutRenderOutcome.result);
        PipelineSource.ADAPTER.encodeWithTag(protoWriter, 3, layoutRenderOutcome.source);
        // Unknown fields are appended last as raw bytes already in wire form.
        protoWriter.writeBytes(layoutRenderOutcome.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        LayoutRenderOutcome layoutRenderOutcome = (LayoutRenderOutcome) obj;
        // Must count the same bytes encode writes, since this size is written as the length prefix
        // when the message is nested.
        return ArchType.ADAPTER.encodedSizeWithTag(1, layoutRenderOutcome.arch_type) + LayoutRenderResult.ADAPTER.encodedSizeWithTag(2, layoutRenderOutcome.result) + PipelineSource.ADAPTER.encodedSizeWithTag(3, layoutRenderOutcome.source) + layoutRenderOutcome.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object redact(Object obj) {
        LayoutRenderOutcomeBuilder layoutRenderOutcomeBuilderNewBuilder = ((LayoutRenderOutcome) obj).newBuilder();
        layoutRenderOutcomeBuilderNewBuilder.result = LayoutRenderResult.ADAPTER.redact(layoutRenderOutcomeBuilderNewBuilder.result);
        layoutRenderOutcomeBuilderNewBuilder.source = PipelineSource.ADAPTER.redact(layoutRenderOutcomeBuilderNewBuilder.source);
        layoutRenderOutcomeBuilderNewBuilder.clearUnknownFields();
        return layoutRenderOutcomeBuilderNewBuilder.build();
    }
}
