/*
 * Protobuf codec for RelatedUserMessage, whose only declared field is the required 64-bit
 * related_user id at tag 1. decode reads into a RelatedUserBuilder and keeps other tags as unknown
 * fields. encode writes the id and then those bytes, encodedSize sums the same parts, and redact
 * strips the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RelatedUserAdapter extends ProtoAdapter<RelatedUserMessage> {
    public RelatedUserAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, RelatedUserMessage.class);
    }

    @Override
    public RelatedUserMessage decode(ProtoReader protoReader) throws IOException {
        RelatedUserBuilder relatedUserBuilder = new RelatedUserBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // build fails here if tag 1 never appeared.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return relatedUserBuilder.build();
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                relatedUserBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // A repeated tag 1 replaces the earlier id.
                relatedUserBuilder.related_user = ProtoAdapter.INT64.decode(protoReader);
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, RelatedUserMessage relatedUserMessage) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, relatedUserMessage.related_user);
        protoWriter.writeBytes(relatedUserMessage.unknownFields());
    }

    @Override
    public int encodedSize(RelatedUserMessage relatedUserMessage) {
        // INT64 uses plain varints: id 300 takes 2 bytes plus 1 tag byte, while any negative id
        // takes 10 bytes plus the tag byte.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, relatedUserMessage.related_user) + relatedUserMessage.unknownFields().size();
    }

    @Override
    public RelatedUserMessage redact(RelatedUserMessage relatedUserMessage) {
        RelatedUserBuilder newBuilder = relatedUserMessage.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
