/*
 * Image load listener that records each loaded image's file size in PhotoModePreloader's shared
 * size map, keyed by the JSON uri field.
 */
package app.ui;

import org.json.JSONObject;

public final class PreloadInfoListener implements ImageLoadListener13 {
    public static final PreloadInfoListener instance = new PreloadInfoListener();

    @Override
    public final void onImageMetrics(JSONObject jSONObject) {
    }

    @Override
    public final void onImageLoaded(boolean z, String str, JSONObject jSONObject) {
        String optString = jSONObject.optString("uri");
        // optString gives "" and optInt gives 0 when a field is missing, so an empty uri is
        // skipped, but a missing size is stored as 0.
        int optInt = jSONObject.optInt("file_size");
        if (StringParser.isNotEmpty(optString)) {
            Integer valueOf = optInt;
            PhotoModePreloader.fileSizeMap.put(optString, valueOf);
        }
    }
}
