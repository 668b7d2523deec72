/*
 * Receives a list of frame metrics samples and may throw JSONException.
 */
package app.ui;

import android.view.FrameMetrics;

import java.util.List;

import org.json.JSONException;

public interface FrameMetricsCallback {
    void onFrameMetrics(final List<FrameMetrics> p0) throws JSONException;
}
