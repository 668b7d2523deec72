/*
 * Wire protobuf message with no declared fields, built with empty unknown fields and tied to
 * EmptyMessageAdapter for reading and writing.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class EmptyMessage extends Message<EmptyMessage, EmptyMessageBuilder> {
    /**
     * Shared adapter that each constructor call hands to the Message base.
     */
    public static final ProtoAdapter<EmptyMessage> ADAPTER = new EmptyMessageAdapter();

    public EmptyMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public EmptyMessageBuilder newBuilderInternal() {
        return null;
    }

    @Override // com.squareup.wire.Message
    public Message.Builder newBuilder() {
        newBuilderInternal();
        return null;
    }
}
