/*
 * A protobuf adapter for LinkMicLayoutParams. encodedSize and encode walk the same six fields in
 * tag order, using asRepeated for the two lists so that each element gets its own tagged record,
 * and then append the unknown bytes. decode fills a builder field by field, tolerating
 * unrecognized arch values and unknown tags. redact rebuilds the message with nested messages
 * redacted and unknown fields removed.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicLayoutParamsAdapter extends ProtoAdapter<LinkMicLayoutParams> {
    public LinkMicLayoutParamsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicLayoutParams.class);
    }

    @Override
    public final int encodedSize(LinkMicLayoutParams value) {
        // This must stay in step with encode. When this message is nested, its length prefix comes
        // from this sum, so an extra or missing term would misframe the bytes.
        return ArchType.ADAPTER.encodedSizeWithTag(1, value.arch_type) +
                LinkMicLayoutMixStreamRegionInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.canvas_regions) +
                LinkMicLayoutCanvasResolution2.ADAPTER.encodedSizeWithTag(3, value.canvas_size) +
                LayoutSeiContainerInfo.ADAPTER.encodedSizeWithTag(4, value.sei_container_info) +
                LinkMicSpotInfo2.ADAPTER.asRepeated().encodedSizeWithTag(5, value.spot_list) +
                LinkMicLayoutExtra2.ADAPTER.encodedSizeWithTag(6, value.layout_extra) + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, LinkMicLayoutParams value) throws IOException {
        ArchType.ADAPTER.encodeWithTag(writer, 1, value.arch_type);
        // asRepeated writes one tag-2 record for each list element, and nothing at all for an
        // empty list.
        LinkMicLayoutMixStreamRegionInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.canvas_regions);
        LinkMicLayoutCanvasResolution2.ADAPTER.encodeWithTag(writer, 3, value.canvas_size);
        LayoutSeiContainerInfo.ADAPTER.encodeWithTag(writer, 4, value.sei_container_info);
        LinkMicSpotInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.spot_list);
        LinkMicLayoutExtra2.ADAPTER.encodeWithTag(writer, 6, value.layout_extra);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final LinkMicLayoutParams decode(ProtoReader reader) throws IOException {
        LinkMicLayoutParamsBuilder builder = new LinkMicLayoutParamsBuilder();
        long token = reader.beginMessage();
        int tag;
        while((tag = reader.nextTag()) != -1) {
            switch(tag) {
                case 1:
                    try {
                        builder.arch_type = ArchType.ADAPTER.decode(reader);
                    } catch (EnumConstantNotFoundException e) {
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                    }
                    break;
                case 2:
                    // Each tag-2 record appends one element, so elements keep the order they had
                    // on the wire; tag 5 does the same for spot_list.
                    builder.canvas_regions.add(LinkMicLayoutMixStreamRegionInfo.ADAPTER.decode(reader));
                    break;
                case 3:
                    builder.canvas_size = LinkMicLayoutCanvasResolution2.ADAPTER.decode(reader);
                    break;
                case 4:
                    builder.sei_container_info = LayoutSeiContainerInfo.ADAPTER.decode(reader);
                    break;
                case 5:
                    builder.spot_list.add(LinkMicSpotInfo2.ADAPTER.decode(reader));
                    break;
                case 6:
                    builder.layout_extra = LinkMicLayoutExtra2.ADAPTER.decode(reader);
                    break;
                default:
                    // Unknown tags are decoded with the raw adapter for their wire encoding and
                    // kept for re-encoding.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
            }
        }

        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public final LinkMicLayoutParams redact(LinkMicLayoutParams value) {
        LinkMicLayoutParamsBuilder builder = value.newBuilder();
        // Each list's elements go through redactElements with their element adapter, and each
        // single nested message goes through its own redact. arch_type is an enum and is left as
        // it is.
        ListUtils15.redactElements(builder.canvas_regions, LinkMicLayoutMixStreamRegionInfo.ADAPTER);
        builder.canvas_size = LinkMicLayoutCanvasResolution2.ADAPTER.redact(builder.canvas_size);
        builder.sei_container_info = LayoutSeiContainerInfo.ADAPTER.redact(builder.sei_container_info);
        ListUtils15.redactElements(builder.spot_list, LinkMicSpotInfo2.ADAPTER);
        builder.layout_extra = LinkMicLayoutExtra2.ADAPTER.redact(builder.layout_extra);
        // Unknown fields are cleared after the nested redaction, so the rebuilt message carries
        // none at this level.
        builder.clearUnknownFields();
        return builder.build();
    }
}
