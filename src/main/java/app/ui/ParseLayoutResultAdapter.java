/*
 * Codec for ParseLayoutResult. decode reads tags 1 to 3 into a builder and keeps any other tag as
 * unknown bytes. encode writes the three fields in tag order, followed by those bytes, and
 * encodedSize sums the same parts. redact passes only the nested layout data through its adapter
 * before clearing the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ParseLayoutResultAdapter extends ProtoAdapter<ParseLayoutResult> {
    public ParseLayoutResultAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ParseLayoutResult.class);
    }

    @Override
    public final ParseLayoutResult decode(final ProtoReader protoReader) {
        final ParseLayoutResultBuilder builder = new ParseLayoutResultBuilder();
        // This token has to be handed back to endMessage after the loop to return to the outer
        // message.
        final long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        // Unrecognised tags are kept with the raw adapter for their wire type so
                        // they survive re-encoding.
                        final FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        builder.parseLayoutCostMs = ProtoAdapter.INT64.decode(protoReader);
                    }
                } else {
                    builder.layoutData = LinkMicLayoutData2.ADAPTER.decode(protoReader);
                }
            } else {
                // An enum number with no matching ArchType constant does not fail decoding. The
                // exception carries the raw number, which is stored as an unknown varint under tag
                // 1 so re-encoding keeps it. archType keeps its earlier value, so build throws if
                // no tag 1 decoded.
                try {
                    builder.archType = ArchType.ADAPTER.decode(protoReader);
                }
                catch (ProtoAdapter.EnumConstantNotFoundException ex) {
                    builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long)ex.value);
                }
            }
        }
        protoReader.endMessage(beginMessage);
        // Throws if any of the three tags was missing.
        return builder.build();
    }

    @Override
    public final void encode(final ProtoWriter protoWriter, final ParseLayoutResult parseLayoutResult) {
        ArchType.ADAPTER.encodeWithTag(protoWriter, 1, parseLayoutResult.arch_type);
        LinkMicLayoutData2.ADAPTER.encodeWithTag(protoWriter, 2, parseLayoutResult.layout_data);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, parseLayoutResult.parse_layout_cost_ms);
        protoWriter.writeBytes(parseLayoutResult.unknownFields());
    }

    @Override
    public final int encodedSize(final ParseLayoutResult parseLayoutResult) {
        // Mirrors encode part for part so that enclosing length prefixes match.
        return ArchType.ADAPTER.encodedSizeWithTag(1, parseLayoutResult.arch_type) + LinkMicLayoutData2.ADAPTER.encodedSizeWithTag(2, parseLayoutResult.layout_data) + ProtoAdapter.INT64.encodedSizeWithTag(3, parseLayoutResult.parse_layout_cost_ms) + parseLayoutResult.unknownFields().size();
    }

    @Override
    public final ParseLayoutResult redact(final ParseLayoutResult parseLayoutResult) {
        final ParseLayoutResultBuilder newBuilder = parseLayoutResult.newBuilder();
        // The enum and the int64 are kept as is, and only the nested message goes through
        // redaction.
        newBuilder.layoutData = LinkMicLayoutData2.ADAPTER.redact(newBuilder.layoutData);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
