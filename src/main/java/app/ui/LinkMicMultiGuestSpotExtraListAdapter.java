/*
 * Protobuf codec for LinkMicMultiGuestSpotExtraList, encoded as a length-delimited message. decode
 * gathers tag-1 entries into a LinkMicMultiGuestSpotExtraListBuilder and returns build(). encode
 * and encodedSize cover the same bytes, the entries followed by raw unknown fields. redact starts
 * from newBuilder() and drops unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class LinkMicMultiGuestSpotExtraListAdapter extends ProtoAdapter<LinkMicMultiGuestSpotExtraList> {
    public LinkMicMultiGuestSpotExtraListAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicMultiGuestSpotExtraList.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicMultiGuestSpotExtraList decode(ProtoReader protoReader) throws IOException {
        LinkMicMultiGuestSpotExtraListBuilder extraListBuilder = new LinkMicMultiGuestSpotExtraListBuilder();
        // The token from beginMessage goes back to endMessage after nextTag returns -1, ending
        // this message's scope in the reader.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Every tag other than 1 is decoded with its peeked wire encoding and stored as an
                // unknown field, so it is written out again on encode.
                extraListBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // One nested entry is decoded per tag-1 occurrence and appended, so the list keeps
                // wire order; the builder's list must accept add.
                extraListBuilder.extra.add(LinkMicLayoutMultiGuestSpotExtra2.ADAPTER.decode(protoReader));
            }
        }
        protoReader.endMessage(beginMessage);
        return extraListBuilder.build();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, LinkMicMultiGuestSpotExtraList extraList) throws IOException {
        // The entries go out under tag 1 first, followed by the preserved unknown-field bytes.
        LinkMicLayoutMultiGuestSpotExtra2.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, extraList.extra);
        protoWriter.writeBytes(extraList.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(LinkMicMultiGuestSpotExtraList extraList) {
        // This must match encode byte for byte: the tagged entries plus the unknown-field length.
        return LinkMicLayoutMultiGuestSpotExtra2.ADAPTER.asRepeated().encodedSizeWithTag(1, extraList.extra) + extraList.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicMultiGuestSpotExtraList redact(LinkMicMultiGuestSpotExtraList extraList) {
        LinkMicMultiGuestSpotExtraListBuilder newBuilder = extraList.newBuilder();
        // The builder's list is handed with the element adapter to EmptyListHolder.redactList
        // before unknown fields are cleared.
        EmptyListHolder.redactList(newBuilder.extra, LinkMicLayoutMultiGuestSpotExtra2.ADAPTER);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
