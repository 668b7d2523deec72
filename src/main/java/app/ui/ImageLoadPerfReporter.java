/*
 * Image-load listener that reports one performance event per metrics callback. The event carries
 * the success flag from the metrics JSON, the elapsed time since the start time given by the
 * monitor params, the scene, and whether the parent was visible. onImageLoaded is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.external.ImageMonitorParams;

import org.json.JSONObject;

public final class ImageLoadPerfReporter implements ImageLoadListener13 {
    public final ImageMonitorParams params;

    @Override // app.ui.ImageLoadListener13
    public final void onImageLoaded(boolean z, String str, JSONObject jSONObject) {
    }

    public ImageLoadPerfReporter(ImageMonitorParams imageMonitorParams) {
        this.params = imageMonitorParams;
    }

    @Override // app.ui.ImageLoadListener13
    public final void onImageMetrics(JSONObject jSONObject) {
        // Elapsed milliseconds since the getter's start time. For example, a start of 1000 read at
        // 1250 gives a duration of 250.
        long currentTimeMillis = System.currentTimeMillis() - ((Number) this.params.getStartTimeGetter().invoke()).longValue();
        int i = ((Boolean) this.params.getParentVisibleGetter().invoke()).booleanValue() ? 1 : 0;
        MusicEmptyHolder musicEmptyHolder = MusicEmptyHolder.INSTANCE;
        String scene = this.params.getScene();
        int i2 = 0;
        // optBoolean returns false for a missing or non-boolean isSuccess key, so such metrics are
        // reported with success 0.
        if (jSONObject.optBoolean("isSuccess")) {
            i2 = 1;
        }
        musicEmptyHolder.getClass();
        EventParams7 eventParams7 = new EventParams7();
        SocialAvatarEventLogger.instance.getClass();
        // Puts take the value first and the key second; the two flags go out as 1 or 0.
        eventParams7.putInt(i2, "success");
        eventParams7.putLong(currentTimeMillis, "duration");
        eventParams7.putString("scene", scene);
        eventParams7.putInt(i, "parent_visible");
        EventTracker43.trackEventAll("ai_livephoto_style_image_load_performance", eventParams7.params);
    }
}
