/*
 * Maps the fling-velocity level setting to a mild factor that falls by 0.05 per level.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Fling velocity factor for the feed view pager, picked by the configured level.
 */
public final class FlingVelocityA extends Lambda<Float> implements Function0<Float> {
    @Override
    public Float invoke() {
        int spFile = 31744;
        String key = "feed_viewpager_scroll_fling_velocity";
        int level = SettingsManager2.getPrimaryProvider().getInt(spFile, 0, key, true);
        // Levels 1 to 6 give 0.95 down to 0.7, so level 4 gives 0.8; level 0 and every other value
        // give 1.0.
        return level == 1 ? 0.95f
                : level == 2 ? 0.9f
                        : level == 3 ? 0.85f
                                : level == 4 ? 0.8f
                                        : level == 5 ? 0.75f
                                                : level == 6 ? 0.7f : 1.0f;
    }

    public FlingVelocityA() {
        super(0);
    }
}
