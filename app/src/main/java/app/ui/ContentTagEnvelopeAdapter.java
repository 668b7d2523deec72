/*
 * Length-delimited codec for ContentTagEnvelope that hands its single nested field to
 * RecommendationTag.ADAPTER for sizing, writing and reading.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ContentTagEnvelopeAdapter extends ProtoAdapter<ContentTagEnvelope> {
    public ContentTagEnvelopeAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ContentTagEnvelope.class);
    }

    @Override
    public final int encodedSize(ContentTagEnvelope value) {
        ContentTagEnvelope envelope = value;
        // A present tag counts key byte plus length varint plus nested size, so an 8-byte
        // RecommendationTag counts 10; a null tag counts 0.
        int encodedSizeWithTag = RecommendationTag.ADAPTER.encodedSizeWithTag(1, envelope.ttec_content_tag);
        return envelope.unknownFields().size() + encodedSizeWithTag;
    }

    @Override
    public final void encode(ProtoWriter writer, ContentTagEnvelope value) throws IOException {
        ContentTagEnvelope envelope = value;
        RecommendationTag.ADAPTER.encodeWithTag(writer, 1, envelope.ttec_content_tag);
        writer.writeBytes(envelope.unknownFields());
    }

    @Override
    public final ContentTagEnvelope decode(ProtoReader reader) throws IOException {
        ContentTagEnvelope envelope = new ContentTagEnvelope();
        // The token from beginMessage must be passed back to endMessage so the reader restores the
        // outer message's limit.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            switch (nextTag) {
                case -1:
                    reader.endMessage(beginMessage);
                    return envelope;
                case 1:
                    envelope.ttec_content_tag = RecommendationTag.ADAPTER.decode(reader);
                    break;
                default:
                    // Unrecognised tags are consumed and thrown away, so they are lost on
                    // re-encode.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }
    }
}
