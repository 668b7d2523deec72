/*
 * Holds one mutable string, null until set or decoded, and ties the message to the shared static
 * adapter that encodes and decodes it, with unknownFields starting empty.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AuxiliaryModelContentMessage extends Message<AuxiliaryModelContentMessage, AuxiliaryModelContentBuilder> {
    public static final ProtoAdapter<AuxiliaryModelContentMessage> ADAPTER = new AuxiliaryModelContentAdapter();
    public String auxiliary_model_content;

    public AuxiliaryModelContentMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public AuxiliaryModelContentBuilder newBuilder() {
        return null;
    }
}
