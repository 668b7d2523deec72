/*
 * Reads and writes LinkMicLayoutDiffInfo2 in protobuf wire format and produces redacted copies.
 * decode fills a LayoutUpdateBuilder tag by tag until the enclosing record ends, then builds the
 * message. encode writes the fields in tag order followed by the kept unknown bytes. encodedSize
 * must total exactly what encode writes, because Wire uses it as the length prefix when this
 * message is nested. redact rebuilds through newBuilder, so it inherits that method's field
 * mapping.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicLayoutDiffInfoAdapter extends ProtoAdapter<LinkMicLayoutDiffInfo2> {
    public LinkMicLayoutDiffInfoAdapter() {
        // LENGTH_DELIMITED is the encoding used when this message appears as a field of another
        // message.
        super(FieldEncoding.LENGTH_DELIMITED, (Class<?>) LinkMicLayoutDiffInfo2.class);
    }

    public final LinkMicLayoutDiffInfo2 decode(ProtoReader protoReader) throws IOException {
        LayoutUpdateBuilder builder = new LayoutUpdateBuilder();
        // The token from beginMessage is what endMessage needs to close this nested record;
        // nextTag returns -1 once the record's bytes are used up.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // Singular fields are assigned, so if a tag repeats in the input the last
                        // value wins, including the message fields at tags 3, 7 and 8.
                        builder.layoutKey = (String) ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 2:
                        builder.oldLayoutKey = (String) ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        builder.layoutViewInfo = (LayoutViewInfo) LayoutViewInfo.ADAPTER.decode(protoReader);
                        break;
                    case 4:
                        // Repeated tags append one element per occurrence in wire order; tag 4
                        // goes to windowInfos and tag 6 to newWindowInfos.
                        builder.windowInfos.add(LinkMicLayoutRenderWindowInfo2.ADAPTER.decode(protoReader));
                        break;
                    case 5:
                        builder.windowChanges.add(LinkMicLayoutUpdatedWindowInfo2.ADAPTER.decode(protoReader));
                        break;
                    case 6:
                        builder.newWindowInfos.add(LinkMicLayoutRenderWindowInfo2.ADAPTER.decode(protoReader));
                        break;
                    case 7:
                        builder.layoutExtra = (LinkMicLayoutExtra2) LinkMicLayoutExtra2.ADAPTER.decode(protoReader);
                        break;
                    case 8:
                        builder.oldLayoutExtra = (LinkMicLayoutExtra2) LinkMicLayoutExtra2.ADAPTER.decode(protoReader);
                        break;
                    default:
                        // Undeclared tags are kept, not skipped: the raw adapter for the peeked
                        // encoding reads the value, and encode later writes these bytes back, so
                        // they survive a decode and encode round trip.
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

    public final void encode(ProtoWriter protoWriter, LinkMicLayoutDiffInfo2 linkMicLayoutDiffInfo) throws IOException {
        // encodeWithTag writes nothing for a null value, so absent optional fields cost no bytes;
        // asRepeated writes each element under the same tag, and an empty list writes nothing.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, linkMicLayoutDiffInfo.layout_key);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, linkMicLayoutDiffInfo.old_layout_key);
        LayoutViewInfo.ADAPTER.encodeWithTag(protoWriter, 3, linkMicLayoutDiffInfo.layout_container_view_info);
        LinkMicLayoutRenderWindowInfo2.ADAPTER.asRepeated().encodeWithTag(protoWriter, 4, linkMicLayoutDiffInfo.new_windows_info);
        LinkMicLayoutUpdatedWindowInfo2.ADAPTER.asRepeated().encodeWithTag(protoWriter, 5, linkMicLayoutDiffInfo.updated_windows_info);
        LinkMicLayoutRenderWindowInfo2.ADAPTER.asRepeated().encodeWithTag(protoWriter, 6, linkMicLayoutDiffInfo.removed_windows_info);
        LinkMicLayoutExtra2.ADAPTER.encodeWithTag(protoWriter, 7, linkMicLayoutDiffInfo.layout_extra);
        LinkMicLayoutExtra2.ADAPTER.encodeWithTag(protoWriter, 8, linkMicLayoutDiffInfo.old_layout_extra);
        // Unknown fields are written after all known ones, whatever their original position.
        protoWriter.writeBytes(linkMicLayoutDiffInfo.unknownFields());
    }

    public final int encodedSize(LinkMicLayoutDiffInfo2 linkMicLayoutDiffInfo) {
        // Each term mirrors one call in encode with the same tag and adapter; a field added to
        // encode but not here gives a wrong length prefix for enclosing messages.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, linkMicLayoutDiffInfo.layout_key) + ProtoAdapter.STRING.encodedSizeWithTag(2, linkMicLayoutDiffInfo.old_layout_key) + LayoutViewInfo.ADAPTER.encodedSizeWithTag(3, linkMicLayoutDiffInfo.layout_container_view_info) + LinkMicLayoutRenderWindowInfo2.ADAPTER.asRepeated().encodedSizeWithTag(4, linkMicLayoutDiffInfo.new_windows_info) + LinkMicLayoutUpdatedWindowInfo2.ADAPTER.asRepeated().encodedSizeWithTag(5, linkMicLayoutDiffInfo.updated_windows_info) + LinkMicLayoutRenderWindowInfo2.ADAPTER.asRepeated().encodedSizeWithTag(6, linkMicLayoutDiffInfo.removed_windows_info) + LinkMicLayoutExtra2.ADAPTER.encodedSizeWithTag(7, linkMicLayoutDiffInfo.layout_extra) + LinkMicLayoutExtra2.ADAPTER.encodedSizeWithTag(8, linkMicLayoutDiffInfo.old_layout_extra) + linkMicLayoutDiffInfo.unknownFields().size();
    }

    public final LinkMicLayoutDiffInfo2 redact(LinkMicLayoutDiffInfo2 linkMicLayoutDiffInfo) {
        LayoutUpdateBuilder newBuilder = linkMicLayoutDiffInfo.newBuilder();
        LayoutViewInfo layoutViewInfo = newBuilder.layoutViewInfo;
        if (layoutViewInfo != null) {
            newBuilder.layoutViewInfo = (LayoutViewInfo) LayoutViewInfo.ADAPTER.redact(layoutViewInfo);
        }
        // List elements are redacted on the builder's own lists; windowInfos and newWindowInfos
        // hold the added and removed windows.
        ListUtils15.redactElements(newBuilder.windowInfos, LinkMicLayoutRenderWindowInfo2.ADAPTER);
        ListUtils15.redactElements(newBuilder.windowChanges, LinkMicLayoutUpdatedWindowInfo2.ADAPTER);
        ListUtils15.redactElements(newBuilder.newWindowInfos, LinkMicLayoutRenderWindowInfo2.ADAPTER);
        LinkMicLayoutExtra2 linkMicLayoutExtra2 = newBuilder.layoutExtra;
        if (linkMicLayoutExtra2 != null) {
            newBuilder.layoutExtra = (LinkMicLayoutExtra2) LinkMicLayoutExtra2.ADAPTER.redact(linkMicLayoutExtra2);
        }
        LinkMicLayoutExtra2 linkMicLayoutExtra22 = newBuilder.oldLayoutExtra;
        if (linkMicLayoutExtra22 != null) {
            newBuilder.oldLayoutExtra = (LinkMicLayoutExtra2) LinkMicLayoutExtra2.ADAPTER.redact(linkMicLayoutExtra22);
        }
        // Unknown fields are dropped from the redacted copy, while the two string keys are kept
        // unchanged.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
