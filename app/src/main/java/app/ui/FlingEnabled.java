/*
 * Lazy initializer that reads the feed pager fling-velocity level from settings and yields true
 * only when that level is 0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlingEnabled extends Lambda<Boolean> implements Function0<Boolean> {
    @Override
    public Boolean invoke() {
        int spFile = 31744;
        String key = "feed_viewpager_scroll_fling_velocity";
        int level = SettingsManager2.getPrimaryProvider().getInt(spFile, 0, key, true);
        // Every nonzero level, including values outside 1 to 6, yields false.
        return level == 0;
    }

    public FlingEnabled() {
        super(0);
    }
}
