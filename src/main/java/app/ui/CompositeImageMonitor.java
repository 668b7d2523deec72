/*
 * Fan-out image listener that forwards each callback to two listeners in a fixed order, first and
 * then second.
 */
package app.ui;

import org.json.JSONObject;

public final class CompositeImageMonitor implements ImageMonitorListener {
    public final ImageMonitorListener first;
    public final ImageMonitorListener second;

    public CompositeImageMonitor(ImageMonitorListener first, ImageMonitorListener second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onImageMetrics(JSONObject imageMonitorData) {
        // first may be null and is then skipped. second is called without a check, so a null
        // second throws NullPointerException.
        if (first != null) {
            first.onImageMetrics(imageMonitorData);
        }
        second.onImageMetrics(imageMonitorData);
    }

    @Override
    public void onImageLoaded(boolean success, String url, JSONObject extra) {
        if (first != null) {
            first.onImageLoaded(success, url, extra);
        }
        second.onImageLoaded(success, url, extra);
    }
}
