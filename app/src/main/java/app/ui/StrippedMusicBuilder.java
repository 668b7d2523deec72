package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for StrippedMusic; it adds nothing to Message.Builder.
 */
public final class StrippedMusicBuilder extends Message.Builder<StrippedMusic, StrippedMusicBuilder> {
    @Override
    public StrippedMusic build() {
        return new StrippedMusic();
    }
}
