/*
 * Decodes MessageMode for Wire by passing each integer read from the stream to
 * MessageMode.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class MessageModeAdapter extends EnumAdapter<MessageMode> {
    public MessageModeAdapter() {
        super(MessageMode.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final MessageMode fromValue(int i) {
        return MessageMode.fromValue(i);
    }
}
