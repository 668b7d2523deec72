package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for RecommendationTag. It holds no fields, so build gives a new empty RecommendationTag.
 */
public final class RecommendationTagBuilder
        extends Message.Builder<RecommendationTag, RecommendationTagBuilder> {
    @Override
    public RecommendationTag build() {
        return new RecommendationTag();
    }
}
