/*
 * Returns priority 3 for a string that passes the a0 check against "photomode" and has a preload
 * task in PreloadUtils, marking it as preloaded on the way. Any other input keeps the priority it
 * came with.
 */
package app.ui;

import kotlin.text.a0;

public final class PhotoModeTagPriority implements IndexedStringResolver {
    public static final PhotoModeTagPriority INSTANCE = new PhotoModeTagPriority();

    @Override
    public final int resolve(int i, String str) {
        if (a0.LJJIIJZLJL(str, "photomode", false) && PreloadUtils.preloadStore.getPreloadTask(str) != null) {
            // The preloaded mark is set only when both conditions hold, just before the priority
            // is raised.
            PreloadUtils.preloadFlags.markPreloaded(str, Boolean.TRUE);
            i = 3;
        }
        return i;
    }
}
