/*
 * Protobuf codec for LinkMicForwardStreamInfoList, encoded as a length-delimited message. decode
 * streams tags into a fresh LinkMicForwardStreamInfoListBuilder and then calls build(). encode and
 * encodedSize must describe the same bytes: the tag-1 entries followed by the raw unknown fields.
 * redact rebuilds the message from newBuilder().
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicForwardStreamInfoListAdapter extends ProtoAdapter<LinkMicForwardStreamInfoList> {
    public LinkMicForwardStreamInfoListAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicForwardStreamInfoList.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicForwardStreamInfoList decode(ProtoReader protoReader) {
        LinkMicForwardStreamInfoListBuilder infoListBuilder = new LinkMicForwardStreamInfoListBuilder();
        // The token from beginMessage is handed back to endMessage once nextTag reports -1, which
        // closes this message's scope in the reader.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Any tag other than 1 is read using the encoding peeked from the wire and kept as
                // an unknown field, so it survives a decode-then-encode round trip.
                infoListBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // Each tag-1 occurrence decodes one nested entry and appends it, so entries keep
                // their wire order; this relies on the builder's list accepting add.
                infoListBuilder.infos.add(LinkMicForwardStreamStateInfo.ADAPTER.decode(protoReader));
            }
        }
        protoReader.endMessage(beginMessage);
        return infoListBuilder.build();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, LinkMicForwardStreamInfoList infoList) {
        // Entries are written first under tag 1, and the preserved unknown-field bytes are then
        // appended verbatim.
        LinkMicForwardStreamStateInfo.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, infoList.infos);
        protoWriter.writeBytes(infoList.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(LinkMicForwardStreamInfoList infoList) {
        // This must equal the byte count encode writes: the tagged entries plus the raw length of
        // the unknown fields.
        return LinkMicForwardStreamStateInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, infoList.infos) + infoList.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicForwardStreamInfoList redact(LinkMicForwardStreamInfoList infoList) {
        LinkMicForwardStreamInfoListBuilder newBuilder = infoList.newBuilder();
        // The builder's list is passed with the element adapter to EmptyListHolder.redactList;
        // unknown fields are then dropped and a new message is built.
        EmptyListHolder.redactList(newBuilder.infos, LinkMicForwardStreamStateInfo.ADAPTER);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
