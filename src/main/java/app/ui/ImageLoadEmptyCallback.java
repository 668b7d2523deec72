/*
 * Implements ImageLoadListener13 with both callbacks empty, so image metrics and load results are
 * ignored.
 */
package app.ui;

import org.json.JSONObject;

public final class ImageLoadEmptyCallback implements ImageLoadListener13 {

    @Override
    public final void onImageMetrics(JSONObject jSONObject) {
    }

    @Override
    public final void onImageLoaded(boolean z, String str, JSONObject jSONObject) {
    }
}
