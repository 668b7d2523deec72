/*
 * Wire message holding two optional strings. Its ADAPTER, a RecommendationTagAdapter, is what
 * ContentTagEnvelopeAdapter uses for the nested tag 1.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class RecommendationTag extends Message<RecommendationTag, RecommendationTagBuilder> {
    public static final ProtoAdapter<RecommendationTag> ADAPTER = new RecommendationTagAdapter();

    /**
     * Null until assigned; the constructor sets neither string.
     */
    public String recommendation_tag_consumer_str;

    public String recommendation_tag_creator_str;

    public RecommendationTag() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public final Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public RecommendationTagBuilder newTypedBuilder() {
        return null;
    }
}
