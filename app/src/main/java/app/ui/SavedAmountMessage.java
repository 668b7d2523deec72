/*
 * Wire message with one mutable string field, `saved_amount`, serialized through the shared
 * ADAPTER. Each instance starts with empty unknown fields and is filled in by decode.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SavedAmountMessage extends Message<SavedAmountMessage, SavedAmountBuilder> {
    public static final ProtoAdapter<SavedAmountMessage> ADAPTER = new SavedAmountAdapter();
    public String saved_amount;

    public SavedAmountMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override  // com.squareup.wire.Message
    public SavedAmountBuilder newBuilder() {
        return null;
    }
}
