package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for StrippedMusic; build() makes an empty StrippedMusic.
 */
public final class StrippedMusicBuilder extends Message.Builder<StrippedMusic, StrippedMusicBuilder> {
    @Override
    public StrippedMusic build() {
        return new StrippedMusic();
    }
}
