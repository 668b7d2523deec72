/*
 * Exposes the screen size, the status bar, tab and banner heights, and the top and bottom integer
 * type lists. It is serializable through its marker.
 */
package app.ui;

import java.util.List;

public interface LayoutMetrics extends SerializableMetricsMarker {
    float getBottomBannerHeight();
    float getBottomTabHeight();
    List<Integer> getBottomTypeList();
    float getScreenHeight();
    float getScreenWidth();
    float getStatusBarHeight();
    float getTopTabHeight();
    List<Integer> getTopTypeList();
}
