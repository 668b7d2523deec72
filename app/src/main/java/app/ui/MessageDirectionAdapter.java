/*
 * Lets Wire decode direction numbers by passing each lookup to MessageDirection.fromValue. When
 * that returns null, Wire's EnumAdapter reports an unknown constant.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class MessageDirectionAdapter extends EnumAdapter<MessageDirection> {
    public MessageDirectionAdapter() {
        super(MessageDirection.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final MessageDirection fromValue(int value) {
        return MessageDirection.fromValue(value);
    }
}
