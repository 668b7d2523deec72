/*
 * Same level lookup as FlingVelocityA but with a steeper table that falls by 0.1 per level.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlingVelocityB extends Lambda<Float> implements Function0<Float> {
    @Override
    public Float invoke() {
        int spFile = 31744;
        String key = "feed_viewpager_scroll_fling_velocity";
        int level = SettingsManager2.getPrimaryProvider().getInt(spFile, 0, key, true);
        // Levels 1 to 6 give 0.9 down to 0.4, so level 3 gives 0.7; every other level gives 1.0.
        return level == 1 ? 0.9f
                : level == 2 ? 0.8f
                        : level == 3 ? 0.7f
                                : level == 4 ? 0.6f
                                        : level == 5 ? 0.5f
                                                : level == 6 ? 0.4f : 1.0f;
    }

    public FlingVelocityB() {
        super(0);
    }
}
