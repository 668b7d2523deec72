/*
 * Wire message wrapping one RecommendationTag at tag 1, serialized by the shared
 * ContentTagEnvelopeAdapter; new instances carry no unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ContentTagEnvelope extends Message<ContentTagEnvelope, ContentTagEnvelopeBuilder> {
    public static final ProtoAdapter<ContentTagEnvelope> ADAPTER = new ContentTagEnvelopeAdapter();

    /**
     * Left null, the adapter writes nothing for tag 1.
     */
    public RecommendationTag ttec_content_tag;

    public ContentTagEnvelope() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public final Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public ContentTagEnvelopeBuilder newTypedBuilder() {
        return null;
    }
}
