/*
 * Zero-argument function that reads the playback history config from the primary settings provider
 * under the "ttplayer_viewed_video_history" key, passing the default config as the fallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.experiment.TTPlayerViewedVideoHistory;

import kotlin.jvm.functions.Function0;

public final class HistoryConfigProvider extends LambdaBase implements Function0 {
    public HistoryConfigProvider() {

        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            return  (TTPlayerViewedVideoHistory.PlaybackHistoryConfig) SettingsManager2.getPrimaryProvider().getSetting(TTPlayerViewedVideoHistory.PlaybackHistoryConfig.class, TTPlayerViewedVideoHistory.defaultConfig, "ttplayer_viewed_video_history", true);
        } catch (Exception e) {
            return  TTPlayerViewedVideoHistory.defaultConfig;
        }
    }
}
