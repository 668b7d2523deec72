/*
 * Holds one optional int32, streaks_level, null when the input lacks tag 1; the shared ADAPTER
 * serializes it, and new instances start with an empty unknown-field buffer.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class StreaksLevel extends Message<StreaksLevel, StreaksLevelBuilder> {
    public static final ProtoAdapter<StreaksLevel> ADAPTER = new StreaksLevelAdapter();
    public Integer streaks_level;

    public StreaksLevel() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final StreaksLevelBuilder newTypedBuilder() {
        return null;
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }
}
