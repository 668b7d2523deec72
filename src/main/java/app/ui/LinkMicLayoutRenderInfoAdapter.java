/*
 * Converts LinkMicLayoutRenderInfo2 to and from protobuf wire format and builds redacted copies.
 * decode reads tags into a LayoutInfoBuilder until nextTag reports the end of the record, keeping
 * unknown tags. encode writes tags 1 to 7 and then the saved unknown bytes. encodedSize sums the
 * same terms so it can serve as the length prefix when the message is nested. redact works on a
 * builder from newBuilder and leaves the strings and the flag untouched.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicLayoutRenderInfoAdapter extends ProtoAdapter<LinkMicLayoutRenderInfo2> {
    public LinkMicLayoutRenderInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, (Class<?>) LinkMicLayoutRenderInfo2.class);
    }

    public final LinkMicLayoutRenderInfo2 decode(ProtoReader protoReader) throws IOException {
        LayoutInfoBuilder builder = new LayoutInfoBuilder();
        // The token from beginMessage must be passed to endMessage so the reader can close this
        // nested record before build runs.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        builder.layoutKey = (String) ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 2:
                        // Scalar and message tags overwrite the builder field, so a repeated tag
                        // keeps its last value; only tag 4 accumulates, one element per occurrence
                        // in wire order.
                        builder.hasSplitLine = (Boolean) ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 3:
                        builder.layoutContainerViewInfo = (LayoutViewInfo) LayoutViewInfo.ADAPTER.decode(protoReader);
                        break;
                    case 4:
                        builder.windowInfos.add(LinkMicLayoutRenderWindowInfo2.ADAPTER.decode(protoReader));
                        break;
                    case 5:
                        builder.playerFrame = (LinkMicLayoutRect) LinkMicLayoutRect.ADAPTER.decode(protoReader);
                        break;
                    case 6:
                        // Tag 6 lands in optionalLabel, the builder's name for layout_id.
                        builder.optionalLabel = (String) ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 7:
                        builder.layoutExtra = (LinkMicLayoutExtra2) LinkMicLayoutExtra2.ADAPTER.decode(protoReader);
                        break;
                    default:
                        // Unknown tags are read with the raw adapter for their peeked encoding and
                        // stored on the builder, so encode writes them back after the known
                        // fields.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            } else {
                protoReader.endMessage(beginMessage);
                return builder.build();
            }
        }
    }

    public final void encode(ProtoWriter protoWriter, LinkMicLayoutRenderInfo2 linkMicLayoutRenderInfo2) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, linkMicLayoutRenderInfo2.layout_key);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 2, linkMicLayoutRenderInfo2.has_split_line);
        LayoutViewInfo.ADAPTER.encodeWithTag(protoWriter, 3, linkMicLayoutRenderInfo2.layout_container_view_info);
        LinkMicLayoutRenderWindowInfo2.ADAPTER.asRepeated().encodeWithTag(protoWriter, 4, linkMicLayoutRenderInfo2.windows_info);
        LinkMicLayoutRect.ADAPTER.encodeWithTag(protoWriter, 5, linkMicLayoutRenderInfo2.player_frame);
        // A null layout_id writes no bytes, the same rule encodedSize applies to it.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, linkMicLayoutRenderInfo2.layout_id);
        LinkMicLayoutExtra2.ADAPTER.encodeWithTag(protoWriter, 7, linkMicLayoutRenderInfo2.layout_extra);
        protoWriter.writeBytes(linkMicLayoutRenderInfo2.unknownFields());
    }

    public final int encodedSize(LinkMicLayoutRenderInfo2 linkMicLayoutRenderInfo2) {
        // Term order and tags match encode one for one; a field added to one method but not the
        // other gives a wrong length prefix for enclosing messages.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, linkMicLayoutRenderInfo2.layout_key) + ProtoAdapter.BOOL.encodedSizeWithTag(2, linkMicLayoutRenderInfo2.has_split_line) + LayoutViewInfo.ADAPTER.encodedSizeWithTag(3, linkMicLayoutRenderInfo2.layout_container_view_info) + LinkMicLayoutRenderWindowInfo2.ADAPTER.asRepeated().encodedSizeWithTag(4, linkMicLayoutRenderInfo2.windows_info) + LinkMicLayoutRect.ADAPTER.encodedSizeWithTag(5, linkMicLayoutRenderInfo2.player_frame) + ProtoAdapter.STRING.encodedSizeWithTag(6, linkMicLayoutRenderInfo2.layout_id) + LinkMicLayoutExtra2.ADAPTER.encodedSizeWithTag(7, linkMicLayoutRenderInfo2.layout_extra) + linkMicLayoutRenderInfo2.unknownFields().size();
    }

    public final LinkMicLayoutRenderInfo2 redact(LinkMicLayoutRenderInfo2 linkMicLayoutRenderInfo2) {
        LayoutInfoBuilder newBuilder = linkMicLayoutRenderInfo2.newBuilder();
        // The container view, player frame and extras are required fields, so they are redacted
        // without the null checks the diff adapter applies to its optional message fields.
        newBuilder.layoutContainerViewInfo = (LayoutViewInfo) LayoutViewInfo.ADAPTER.redact(newBuilder.layoutContainerViewInfo);
        ListUtils15.redactElements(newBuilder.windowInfos, LinkMicLayoutRenderWindowInfo2.ADAPTER);
        newBuilder.playerFrame = (LinkMicLayoutRect) LinkMicLayoutRect.ADAPTER.redact(newBuilder.playerFrame);
        newBuilder.layoutExtra = (LinkMicLayoutExtra2) LinkMicLayoutExtra2.ADAPTER.redact(newBuilder.layoutExtra);
        // Unknown fields are dropped from the redacted copy.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
