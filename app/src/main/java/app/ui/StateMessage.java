/*
 * Pairs an int32 state at tag 1 with a string message at tag 2, which its static ADAPTER writes to
 * and reads from protobuf.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class StateMessage extends Message<StateMessage, StateMessageBuilder> {
    public static final ProtoAdapter<StateMessage> ADAPTER = new StateMessageAdapter();
    public String message;
    public Integer state;

    // Builders are not supported; always returns null.
    public StateMessageBuilder createBuilder() {
        return null;
    }

    @Override
    public StateMessageBuilder newBuilder() {
        createBuilder();
        return null;
    }

    public StateMessage() {
        // Begins with empty unknown fields, so encode appends no extra bytes after the two fields.
        super(ADAPTER, ByteString.EMPTY);
    }
}
