/*
 * Converts RecommendationTag to and from protobuf as two strings, recommendation_tag_consumer_str
 * at tag 1 and recommendation_tag_creator_str at tag 2. encode writes tag 1, then tag 2, then the
 * stored unknown bytes. encodedSize adds the same three parts, so its count agrees with what
 * encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RecommendationTagAdapter extends ProtoAdapter {
    public RecommendationTagAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, RecommendationTag.class);
    }

    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        RecommendationTag recommendationTag = (RecommendationTag) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(protoWriter, 1, recommendationTag.recommendation_tag_consumer_str);
        protoAdapter.encodeWithTag(protoWriter, 2, recommendationTag.recommendation_tag_creator_str);
        protoWriter.writeBytes(recommendationTag.unknownFields());
    }

    public final Object decode(ProtoReader protoReader) throws IOException {
        RecommendationTag recommendationTag = new RecommendationTag();
        // The token from beginMessage goes back to endMessage after the loop, closing this message
        // before the caller reads on.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                recommendationTag.recommendation_tag_consumer_str = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 2) {
                // Other tags are consumed by their wire type's adapter so the loop can reach later
                // fields.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                recommendationTag.recommendation_tag_creator_str = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return recommendationTag;
    }

    public final int encodedSize(Object obj) {
        RecommendationTag recommendationTag = (RecommendationTag) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // For example, consumer "ab" with creator null gives 4 + 0 = 4 bytes, plus the unknown
        // byte count.
        return protoAdapter.encodedSizeWithTag(2, recommendationTag.recommendation_tag_creator_str) + protoAdapter.encodedSizeWithTag(1, recommendationTag.recommendation_tag_consumer_str) + recommendationTag.unknownFields().size();
    }
}
