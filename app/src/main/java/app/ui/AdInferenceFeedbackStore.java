/*
 * Keeps ad feedback per id in one shared Keva key-value repository. A boolean is stored under
 * "show"+id and a long under "time"+id.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class AdInferenceFeedbackStore {
    public static final Keva REPO = Keva.getRepo("ad_inference_feedback_data");

    public static void saveFeedback(Boolean showAd, String id, Long time) {
        String showKey = app.ui.StringBuilderUtils.buildString(app.ui.StringBuilderUtils.newStringBuilder().append("show").append(id));
        String timeKey = app.ui.StringBuilderUtils.buildString(app.ui.StringBuilderUtils.newStringBuilder().append("time").append(id));
        // A null argument skips its key, so any value stored earlier under that key stays as it
        // was.
        if (showAd != null) {
            REPO.storeBoolean(showKey, showAd.booleanValue());
        }
        if (time != null) {
            REPO.storeLong(timeKey, time.longValue());
        }
    }
}
