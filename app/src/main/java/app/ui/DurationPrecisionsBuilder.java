package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for DurationPrecisions. It holds no fields, so build gives a new empty DurationPrecisions.
 */
public final class DurationPrecisionsBuilder extends Message.Builder<DurationPrecisions, DurationPrecisionsBuilder> {
    @Override
    public DurationPrecisions build() {
        return new DurationPrecisions();
    }
}
