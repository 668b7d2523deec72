package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Feature flags for video player experiments.
 */
public final class PlayerAbConfig {

    public static final PlayerAbConfig INSTANCE = new PlayerAbConfig();

    /** Block type value. */
    public static final int blockType = 1;

    /**
     * PlaybackSessionTracker.onPlayEnd compares this value with blockType (1).
     */
    public static final Lazy blockTypeValue =
            LazyKt.lazy(new PlayerAbBlockTypeFlag());
}
