/*
 * Carries a nullable boolean flag and a style string, filled by MemeSongInfoAdapter and encoded
 * through the shared ADAPTER with no unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MemeSongInfo2 extends Message<MemeSongInfo2, MemeSongInfoBuilder> {
    public static final ProtoAdapter<MemeSongInfo2> ADAPTER = new MemeSongInfoAdapter();
    public Boolean is_meme_song;
    public String meme_song_style;

    public MemeSongInfo2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public final MemeSongInfoBuilder newBuilder() {
        return null;
    }
}
