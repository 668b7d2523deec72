/*
 * Playback callback for AdSettingsActivity. On each progress report it requests a video code for
 * the start–end range of the current video and hands the reply to AdSettingsVideoCallback;
 * onFinish does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.AdSettingsActivity;

public final class AdSettingsRequester implements PlaybackCallback9 {
    public final AdSettingsActivity activity;

    public AdSettingsRequester(AdSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onProgress(long start, long end) {
        AdSettingsActivity activity = this.activity;
        String videoId = activity.videoId;
        if (videoId == null) return;

        AdSettingsVideoCallback callback = new AdSettingsVideoCallback(activity, start, end);
        activity.api.getVideoCode(videoId, start, end).enqueue(callback);
    }
}
