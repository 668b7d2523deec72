/*
 * Codec for OutsideLayoutInfoModel2, which has a required source record (tag 1), an optional
 * layout state (tag 2), two repeated message lists (tags 3 and 4) and a list of int64 values (tag
 * 5). decode sends each tag to the matching builder field, appending for lists and overwriting for
 * single values, and stores anything else as unknown bytes. encode writes the tags in ascending
 * order and then the unknown bytes, and encodedSize adds up the same parts. redact goes into the
 * nested messages before dropping the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class OutsideLayoutInfoModelAdapter extends ProtoAdapter<OutsideLayoutInfoModel2> {
    public OutsideLayoutInfoModelAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, OutsideLayoutInfoModel2.class);
    }

    @Override
    public final OutsideLayoutInfoModel2 decode(final ProtoReader protoReader) {
        final OutsideLayoutInfoModelBuilder builder = new OutsideLayoutInfoModelBuilder();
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
                        if (nextTag != 4) {
                            if (nextTag != 5) {
                                // Tags outside 1 to 5 are read with the raw adapter for their wire
                                // type and kept, so encode can write them back.
                                final FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            } else {
                                builder.consumerList.add(ProtoAdapter.INT64.decode(protoReader));
                            }
                        } else {
                            builder.uiPosList.add(LinkMicPosIdentity.ADAPTER.decode(protoReader));
                        }
                    } else {
                        builder.spotList.add(LinkMicSpotInfo2.ADAPTER.decode(protoReader));
                    }
                } else {
                    builder.layoutState = LinkMicLayoutState2.ADAPTER.decode(protoReader);
                }
            } else {
                builder.bizSource = BizPipelineSource2.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return builder.build();
    }

    @Override
    public final void encode(final ProtoWriter protoWriter, final OutsideLayoutInfoModel2 outsideLayoutInfoModel2) {
        BizPipelineSource2.ADAPTER.encodeWithTag(protoWriter, 1, outsideLayoutInfoModel2.biz_source);
        // When layout_state is null, nothing is written for tag 2.
        LinkMicLayoutState2.ADAPTER.encodeWithTag(protoWriter, 2, outsideLayoutInfoModel2.layout_state);
        LinkMicSpotInfo2.ADAPTER.asRepeated().encodeWithTag(protoWriter, 3, outsideLayoutInfoModel2.spot_list);
        LinkMicPosIdentity.ADAPTER.asRepeated().encodeWithTag(protoWriter, 4, outsideLayoutInfoModel2.ui_pos_list);
        // asPacked writes the whole list as one length-delimited tag-5 record of varints, unlike
        // the per-element records for tags 3 and 4. For example, the values 1 and 300 take 1+2
        // payload bytes after a tag byte and a length byte.
        ProtoAdapter.INT64.asPacked().encodeWithTag(protoWriter, 5, outsideLayoutInfoModel2.consumer_list);
        protoWriter.writeBytes(outsideLayoutInfoModel2.unknownFields());
    }

    @Override
    public final int encodedSize(final OutsideLayoutInfoModel2 outsideLayoutInfoModel2) {
        // This has to match encode field for field, including the packed form of tag 5, or an
        // enclosing length prefix would be wrong.
        return BizPipelineSource2.ADAPTER.encodedSizeWithTag(1, outsideLayoutInfoModel2.biz_source) + LinkMicLayoutState2.ADAPTER.encodedSizeWithTag(2, outsideLayoutInfoModel2.layout_state) + LinkMicSpotInfo2.ADAPTER.asRepeated().encodedSizeWithTag(3, outsideLayoutInfoModel2.spot_list) + LinkMicPosIdentity.ADAPTER.asRepeated().encodedSizeWithTag(4, outsideLayoutInfoModel2.ui_pos_list) + ProtoAdapter.INT64.asPacked().encodedSizeWithTag(5, outsideLayoutInfoModel2.consumer_list) + outsideLayoutInfoModel2.unknownFields().size();
    }

    @Override
    public final OutsideLayoutInfoModel2 redact(final OutsideLayoutInfoModel2 outsideLayoutInfoModel2) {
        final OutsideLayoutInfoModelBuilder newBuilder = outsideLayoutInfoModel2.newBuilder();
        newBuilder.bizSource = BizPipelineSource2.ADAPTER.redact(newBuilder.bizSource);
        // layout_state is optional here, so it is redacted only when present. biz_source gets no
        // check because build requires it anyway.
        final LinkMicLayoutState2 layoutState = newBuilder.layoutState;
        if (layoutState != null) {
            newBuilder.layoutState = LinkMicLayoutState2.ADAPTER.redact(layoutState);
        }
        // Each element of both message lists is redacted by its own adapter. The int64 list is
        // carried over unchanged.
        EmptyListHolder.redactElements(newBuilder.spotList, LinkMicSpotInfo2.ADAPTER);
        EmptyListHolder.redactElements(newBuilder.uiPosList, LinkMicPosIdentity.ADAPTER);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
