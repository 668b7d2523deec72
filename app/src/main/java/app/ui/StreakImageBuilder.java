package app.ui;

import com.squareup.wire.Message;

/**
 * Declares no fields of its own, so build() makes an empty StreakImage. StreakImage values come
 * from direct assignment in decode.
 */
public final class StreakImageBuilder extends Message.Builder<StreakImage, StreakImageBuilder> {
    @Override
    public StreakImage build() {
        return new StreakImage();
    }
}
