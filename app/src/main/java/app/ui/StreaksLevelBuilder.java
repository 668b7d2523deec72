package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for StreaksLevel; build() makes an empty StreaksLevel.
 */
public final class StreaksLevelBuilder extends Message.Builder<StreaksLevel, StreaksLevelBuilder> {
    @Override
    public StreaksLevel build() {
        return new StreaksLevel();
    }
}
