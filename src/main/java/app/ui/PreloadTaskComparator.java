/*
 * Orders PreloadTask18 objects by mode and then by scheduleTime. Any other argument type fails the
 * cast with ClassCastException.
 */
package app.ui;

import java.util.Comparator;

public final class PreloadTaskComparator implements Comparator {
    // Tasks in mode 1 come first; otherwise ordered by schedule time.
    @Override
    public final int compare(Object obj, Object obj2) {
        PreloadTask18 preloadTask18 = (PreloadTask18) obj;
        PreloadTask18 preloadTask182 = (PreloadTask18) obj2;
        int i = preloadTask18.mode;
        int i2 = preloadTask182.mode;
        if (i == i2) {
            // Same mode puts the earlier schedule first. For example, 100 against 250 gives -150.
            return (int) (preloadTask18.scheduleTime - preloadTask182.scheduleTime);
        }
        if (i == 1) {
            return -1;
        }
        // Two different modes, neither of them 1, also fall back to scheduleTime.
        return i2 == 1 ? 1 : (int) (preloadTask18.scheduleTime - preloadTask182.scheduleTime);
    }
}
