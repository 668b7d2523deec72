/*
 * Codec for LinkMicLayoutData2, which has a source record (tag 1), a layout state (tag 2), two
 * repeated message lists (tags 3 and 4) and an int64 (tag 5). decode passes each nested field to
 * that type's ADAPTER and appends list items one per occurrence. encode writes the fields in tag
 * order, followed by the kept unknown bytes, and encodedSize mirrors encode. redact goes into each
 * nested message and list before dropping the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicLayoutDataAdapter extends ProtoAdapter<LinkMicLayoutData2> {
    public LinkMicLayoutDataAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicLayoutData2.class);
    }

    @Override
    public final LinkMicLayoutData2 decode(final ProtoReader protoReader) {
        final LinkMicLayoutDataBuilder builder = new LinkMicLayoutDataBuilder();
        // This token has to be handed back to endMessage after the loop so that reading returns to
        // the enclosing message.
        final long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            // Tags 1, 2 and 5 overwrite on repeat, while tags 3 and 4 append, so each list keeps
            // every element in the order it arrived.
            if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        if (nextTag != 4) {
                            if (nextTag != 5) {
                                // Unrecognised tags are decoded with the raw adapter for their
                                // wire type and stored, so encode can write them back.
                                final FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            } else {
                                builder.version = ProtoAdapter.INT64.decode(protoReader);
                            }
                        } else {
                            builder.uiPosList.add(LinkMicPosIdentity.ADAPTER.decode(protoReader));
                        }
                    } else {
                        builder.spotList.add(LinkMicSpotInfo2.ADAPTER.decode(protoReader));
                    }
                } else {
                    builder.layout = LinkMicLayoutState2.ADAPTER.decode(protoReader);
                }
            } else {
                builder.bizSource = BizPipelineSource2.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        // build throws if tag 1, 2 or 5 never appeared. Empty lists are allowed.
        return builder.build();
    }

    @Override
    public final void encode(final ProtoWriter protoWriter, final LinkMicLayoutData2 linkMicLayoutData2) {
        BizPipelineSource2.ADAPTER.encodeWithTag(protoWriter, 1, linkMicLayoutData2.biz_source);
        LinkMicLayoutState2.ADAPTER.encodeWithTag(protoWriter, 2, linkMicLayoutData2.layout);
        // asRepeated writes one tagged record per element, so an empty list writes nothing.
        LinkMicSpotInfo2.ADAPTER.asRepeated().encodeWithTag(protoWriter, 3, linkMicLayoutData2.spot_list);
        LinkMicPosIdentity.ADAPTER.asRepeated().encodeWithTag(protoWriter, 4, linkMicLayoutData2.ui_pos_list);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 5, linkMicLayoutData2.version);
        protoWriter.writeBytes(linkMicLayoutData2.unknownFields());
    }

    @Override
    public final int encodedSize(final LinkMicLayoutData2 linkMicLayoutData2) {
        // This must add up exactly the parts encode writes, or an enclosing message's length
        // prefix would not match the bytes.
        return BizPipelineSource2.ADAPTER.encodedSizeWithTag(1, linkMicLayoutData2.biz_source) + LinkMicLayoutState2.ADAPTER.encodedSizeWithTag(2, linkMicLayoutData2.layout) + LinkMicSpotInfo2.ADAPTER.asRepeated().encodedSizeWithTag(3, linkMicLayoutData2.spot_list) + LinkMicPosIdentity.ADAPTER.asRepeated().encodedSizeWithTag(4, linkMicLayoutData2.ui_pos_list) + ProtoAdapter.INT64.encodedSizeWithTag(5, linkMicLayoutData2.version) + linkMicLayoutData2.unknownFields().size();
    }

    @Override
    public final LinkMicLayoutData2 redact(final LinkMicLayoutData2 linkMicLayoutData2) {
        final LinkMicLayoutDataBuilder newBuilder = linkMicLayoutData2.newBuilder();
        // Each nested message and each list element is redacted through its own adapter. The int64
        // version is kept as is.
        newBuilder.bizSource = BizPipelineSource2.ADAPTER.redact(newBuilder.bizSource);
        newBuilder.layout = LinkMicLayoutState2.ADAPTER.redact(newBuilder.layout);
        EmptyListHolder.redactElements(newBuilder.spotList, LinkMicSpotInfo2.ADAPTER);
        EmptyListHolder.redactElements(newBuilder.uiPosList, LinkMicPosIdentity.ADAPTER);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
