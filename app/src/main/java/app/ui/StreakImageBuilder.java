package app.ui;

import com.squareup.wire.Message;

/**
 * Declares no fields of its own. StreakImage values come from direct assignment in decode.
 * build() makes an empty StreakImage.
 */
public final class StreakImageBuilder extends Message.Builder<StreakImage, StreakImageBuilder> {
    @Override
    public StreakImage build() {
        return new StreakImage();
    }
}
