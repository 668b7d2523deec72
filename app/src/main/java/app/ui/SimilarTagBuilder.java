package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for SimilarTag; build() makes an empty SimilarTag.
 */
public final class SimilarTagBuilder extends Message.Builder<SimilarTag, SimilarTagBuilder> {
    @Override
    public SimilarTag build() {
        return new SimilarTag();
    }
}
