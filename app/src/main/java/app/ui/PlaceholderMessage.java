/*
 * Wire protobuf message with no declared fields, created with empty unknown fields and linked to
 * PlaceholderMessageAdapter for encoding and decoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PlaceholderMessage extends Message<PlaceholderMessage, PlaceholderMessageBuilder> {
    /**
     * Single adapter instance that the constructor passes to the Message base class.
     */
    public static final ProtoAdapter<PlaceholderMessage> ADAPTER = new PlaceholderMessageAdapter();

    public PlaceholderMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public PlaceholderMessageBuilder newBuilderInternal() {
        return null;
    }

    @Override // com.squareup.wire.Message
    public Message.Builder newBuilder() {
        newBuilderInternal();
        return null;
    }
}
