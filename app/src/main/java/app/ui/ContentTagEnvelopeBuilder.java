package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for ContentTagEnvelope. It holds no fields, so build gives a new empty ContentTagEnvelope.
 */
public final class ContentTagEnvelopeBuilder
        extends Message.Builder<ContentTagEnvelope, ContentTagEnvelopeBuilder> {
    @Override
    public ContentTagEnvelope build() {
        return new ContentTagEnvelope();
    }
}
