/*
 * Converts LayoutRenderResult to and from protobuf wire bytes. decode fills a
 * LayoutRenderResultBuilder until the message ends, encode writes full info as tag 1, diff info as
 * tag 2 and then unknown bytes, encodedSize mirrors encode, and redact redacts both nested
 * messages and drops unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LayoutRenderResultAdapter extends ProtoAdapter {
    public LayoutRenderResultAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LayoutRenderResult.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) {
        LayoutRenderResultBuilder layoutRenderResultBuilder = new LayoutRenderResultBuilder();
        // The token from beginMessage must be handed to endMessage once nextTag returns -1.
        long j = protoReader.beginMessage();
        while (true) {
            int i = protoReader.nextTag();
            if (i != -1) {
                // Tag 1 is full info and tag 2 is diff info; a repeated tag replaces the earlier
                // nested message instead of merging.
                if (i == 1) {
                    layoutRenderResultBuilder.fullInfo = LinkMicLayoutRenderInfo.ADAPTER.decode(protoReader);
                } else if (i != 2) {
                    // Other tags are read with the raw adapter for their wire encoding and stored
                    // as unknown fields for re-encoding.
                    FieldEncoding fieldEncodingPeekFieldEncoding = protoReader.peekFieldEncoding();
                    Object objDecode = fieldEncodingPeekFieldEncoding.rawProtoAdapter().decode(protoReader);
                    layoutRenderResultBuilder.addUnknownField(i, fieldEncodingPeekFieldEncoding, objDecode);
                } else {
                    layoutRenderResultBuilder.diffInfo = LinkMicLayoutDiffInfo.ADAPTER.decode(protoReader);
                }
            } else {
                protoReader.endMessage(j);
                // build fails if either tag 1 or tag 2 never appeared.
                return layoutRenderResultBuilder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) {
        LayoutRenderResult layoutRenderResult = (LayoutRenderResult) obj;
        LinkMicLayoutRenderInfo.ADAPTER.encodeWithTag(protoWriter, 1, layoutRenderResult.full_info);
        LinkMicLayoutDiffInfo.ADAPTER.encodeWithTag(protoWriter, 2, layoutRenderResult.diff_info);
        // Preserved unknown bytes are written after the known tags.
        protoWriter.writeBytes(layoutRenderResult.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        LayoutRenderResult layoutRenderResult = (LayoutRenderResult) obj;
        // Must total exactly what encode writes, because this size prefixes the message when it is
        // nested in another.
        return LinkMicLayoutRenderInfo.ADAPTER.encodedSizeWithTag(1, layoutRenderResult.full_info) + LinkMicLayoutDiffInfo.ADAPTER.encodedSizeWithTag(2, layoutRenderResult.diff_info) + layoutRenderResult.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object redact(Object obj) {
        LayoutRenderResultBuilder layoutRenderResultBuilderNewBuilder = ((LayoutRenderResult) obj).newBuilder();
        layoutRenderResultBuilderNewBuilder.fullInfo = LinkMicLayoutRenderInfo.ADAPTER.redact(layoutRenderResultBuilderNewBuilder.fullInfo);
        layoutRenderResultBuilderNewBuilder.diffInfo = LinkMicLayoutDiffInfo.ADAPTER.redact(layoutRenderResultBuilderNewBuilder.diffInfo);
        layoutRenderResultBuilderNewBuilder.clearUnknownFields();
        return layoutRenderResultBuilderNewBuilder.build();
    }
}
