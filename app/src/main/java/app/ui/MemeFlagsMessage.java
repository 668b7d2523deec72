/*
 * Holds two Integer flags that MemeFlagsAdapter reads and writes. Both stay null until decoded or
 * set, and the constructor gives the message empty unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MemeFlagsMessage extends Message<MemeFlagsMessage, MemeFlagsBuilder> {
    public static final ProtoAdapter<MemeFlagsMessage> ADAPTER = new MemeFlagsAdapter();
    public Integer can_boost_meme;
    public Integer is_meme;

    public final MemeFlagsBuilder createBuilder() {
        return null;
    }

    public final Message.Builder newBuilder() {
        createBuilder();
        return null;
    }

    public MemeFlagsMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
