/*
 * Wire codec for LinkMicImp2pGroupListChangeModel. decode stores tag 1 as source and every other
 * tag as an unknown field until the message ends, then builds, which fails without source. encode
 * writes source at tag 1 and then the raw unknown bytes, and encodedSize sums those two. redact
 * keeps source and clears the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicImp2pGroupListChangeModelAdapter extends ProtoAdapter<LinkMicImp2pGroupListChangeModel> {
    public LinkMicImp2pGroupListChangeModelAdapter() {
        // Length-delimited, because nested messages are written with a length prefix.
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicImp2pGroupListChangeModel.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicImp2pGroupListChangeModel decode(ProtoReader protoReader) {
        LinkMicImp2pGroupListChangeModelBuilder builder = new LinkMicImp2pGroupListChangeModelBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 marks the end; endMessage with the saved token returns the reader to the
            // enclosing limit.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return builder.build();
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Other tags are read raw by their encoding and kept, so they survive re-encoding.
                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // A later tag 1 overwrites an earlier source.
                builder.source = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, LinkMicImp2pGroupListChangeModel linkMicImp2pGroupListChangeModel) {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, linkMicImp2pGroupListChangeModel.source);
        // Unknown bytes follow the known field.
        protoWriter.writeBytes(linkMicImp2pGroupListChangeModel.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(LinkMicImp2pGroupListChangeModel linkMicImp2pGroupListChangeModel) {
        // Must equal encode's output, since it becomes the length prefix in an enclosing message.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, linkMicImp2pGroupListChangeModel.source) + linkMicImp2pGroupListChangeModel.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicImp2pGroupListChangeModel redact(LinkMicImp2pGroupListChangeModel linkMicImp2pGroupListChangeModel) {
        LinkMicImp2pGroupListChangeModelBuilder newBuilder = linkMicImp2pGroupListChangeModel.newBuilder();
        // source is kept as is; only the unknown fields are removed.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
