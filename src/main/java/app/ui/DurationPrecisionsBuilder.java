package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type for DurationPrecisions; it declares no fields or methods.
 */
public final class DurationPrecisionsBuilder extends Message.Builder<DurationPrecisions, DurationPrecisionsBuilder> {
}
