/*
 * Wire ProtoAdapter that reads and writes LinkMicMultiLiveBizChangeLayoutParams2 as a
 * length-delimited message. decode fills a LinkMicMultiLiveBizChangeLayoutParamsBuilder field by
 * field and then builds it. encode and encodedSize mirror each other over tag 1 and the kept
 * unknown bytes. redact rebuilds a copy without unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicMultiLiveBizChangeLayoutParamsAdapter extends ProtoAdapter {
    public LinkMicMultiLiveBizChangeLayoutParamsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicMultiLiveBizChangeLayoutParams2.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) {
        LinkMicMultiLiveBizChangeLayoutParamsBuilder linkMicMultiLiveBizChangeLayoutParamsBuilder = new LinkMicMultiLiveBizChangeLayoutParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return linkMicMultiLiveBizChangeLayoutParamsBuilder.build();
            } else if (nextTag != 1) {
                // Any other tag is read with the raw adapter for its wire encoding and kept as an
                // unknown field, so encode writes it back out.
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                linkMicMultiLiveBizChangeLayoutParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                linkMicMultiLiveBizChangeLayoutParamsBuilder.display_id = ProtoAdapter.INT64.decode(protoReader);
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) {
        LinkMicMultiLiveBizChangeLayoutParams2 linkMicMultiLiveBizChangeLayoutParams2 = (LinkMicMultiLiveBizChangeLayoutParams2) obj;
        // Tag 1 is written before the unknown bytes. encodedSize must add up the same parts, or a
        // length prefix computed from it will not match what is written.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, linkMicMultiLiveBizChangeLayoutParams2.display_id);
        protoWriter.writeBytes(linkMicMultiLiveBizChangeLayoutParams2.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        LinkMicMultiLiveBizChangeLayoutParams2 linkMicMultiLiveBizChangeLayoutParams2 = (LinkMicMultiLiveBizChangeLayoutParams2) obj;
        return ProtoAdapter.INT64.encodedSizeWithTag(1, linkMicMultiLiveBizChangeLayoutParams2.display_id) + linkMicMultiLiveBizChangeLayoutParams2.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object redact(Object obj) {
        // Only the unknown fields are removed; display_id is copied unchanged.
        LinkMicMultiLiveBizChangeLayoutParamsBuilder newBuilder = ((LinkMicMultiLiveBizChangeLayoutParams2) obj).newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
