/*
 * Measures an activity's bounds and returns their width and height as a pair, or (0, 0) when no
 * activity is given.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Rect;

import kotlin.Pair;

public final class ScreenSizeUtils2 {
    public static final int DEFAULT_VALUE = 0;

    public static Pair<Integer, Integer> getScreenSize(Activity activity) {
        if (activity == null) {
            return new Pair<>(0, 0);
        }
        LiveSettingsHolder3.getSettings();
        // The pair is taken straight from the measured rect, so bounds running from (0,0) to
        // (1080,2340) give (1080, 2340).
        Rect bounds = RectMeasurer.forActivity(activity).getBounds();
        int width = bounds.width();
        int height = bounds.height();
        return new Pair<>(width, height);
    }
}
