/*
 * Builds a new download request for the metrics.model file on each call, taking its URL from the
 * live audio metrics setting, then enables it with tag metric_model and a maxCount of 10.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveAudioMetricsSetting;

public final class MetricModelConfigs {
    public static LiveStreamBase cachedConfig;

    public static DownloadRequest2 createMetricModelConfig() {
        DownloadRequest2 downloadRequest2 = new DownloadRequest2("metrics.model", ApiEndpoint.METRIC_MODEL, null, null, LiveAudioMetricsSetting.INSTANCE.getAudioUrl(), null, false, 0, false, 1004);
        downloadRequest2.enabled = true;
        downloadRequest2.tag = "metric_model";
        downloadRequest2.maxCount = 10;
        return downloadRequest2;
    }
}
