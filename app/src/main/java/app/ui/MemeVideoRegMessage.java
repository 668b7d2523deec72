/*
 * Wraps one MemeFlagsMessage in meme_video_reg, which MemeVideoRegAdapter fills and writes. The
 * field is null until decoded or set, and unknown bytes start empty.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MemeVideoRegMessage extends Message<MemeVideoRegMessage, MemeVideoRegBuilder> {
    public static final ProtoAdapter<MemeVideoRegMessage> ADAPTER = new MemeVideoRegAdapter();
    public MemeFlagsMessage meme_video_reg;

    public final MemeVideoRegBuilder createBuilder() {
        return null;
    }

    public final Message.Builder newBuilder() {
        createBuilder();
        return null;
    }

    public MemeVideoRegMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
