package app.ui;

import com.squareup.wire.Message;

/**
 * Declares no fields; it only fills Message's builder type parameter.
 */
public final class MemeSongInfoBuilder extends Message.Builder<MemeSongInfo2, MemeSongInfoBuilder> {
    @Override
    public MemeSongInfo2 build() {
        return new MemeSongInfo2();
    }
}
