/*
 * Callback contract for reporting an image load's outcome and its metrics as JSON.
 */
package app.ui;

import org.json.JSONObject;

public interface ImageLoadCallback {
    void onImageLoaded(boolean success, String url, JSONObject extraInfo);
    void onImageMetrics(JSONObject metrics);
}
