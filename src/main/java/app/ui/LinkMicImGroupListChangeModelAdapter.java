/*
 * Wire codec for LinkMicImGroupListChangeModel. decode collects tag 1 as source and every other
 * tag as an unknown field, then builds, failing if source never arrived. encode writes source at
 * tag 1 followed by the raw unknown bytes, and encodedSize adds the same two sizes. redact keeps
 * source but drops the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicImGroupListChangeModelAdapter extends ProtoAdapter<LinkMicImGroupListChangeModel> {
    public LinkMicImGroupListChangeModelAdapter() {
        // Length-delimited, because a message is embedded in others with a length prefix.
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicImGroupListChangeModel.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicImGroupListChangeModel decode(ProtoReader protoReader) {
        LinkMicImGroupListChangeModelBuilder builder = new LinkMicImGroupListChangeModelBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // End of this message; endMessage with the token from beginMessage restores the
            // enclosing limit.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return builder.build();
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Other tags are decoded by their wire encoding and kept so they can be written
                // back.
                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // A later tag 1 replaces an earlier one.
                builder.source = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, LinkMicImGroupListChangeModel linkMicImGroupListChangeModel) {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, linkMicImGroupListChangeModel.source);
        protoWriter.writeBytes(linkMicImGroupListChangeModel.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(LinkMicImGroupListChangeModel linkMicImGroupListChangeModel) {
        // Must equal what encode writes, since enclosing messages use it as the length prefix.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, linkMicImGroupListChangeModel.source) + linkMicImGroupListChangeModel.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicImGroupListChangeModel redact(LinkMicImGroupListChangeModel linkMicImGroupListChangeModel) {
        LinkMicImGroupListChangeModelBuilder newBuilder = linkMicImGroupListChangeModel.newBuilder();
        // source passes through unchanged; only the unknown fields are dropped.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
