/*
 * Playback callback for AdSettingsActivity. On each progress report it sends the end position for
 * the activity's current video through the activity's api, and when playback finishes it reloads
 * the activity.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.AdSettingsActivity;

public final class AdSettingsRefresher implements PlaybackCallback9 {
    public final AdSettingsActivity activity;

    public AdSettingsRefresher(AdSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.reload();
    }

    @Override
    public void onProgress(long start, long end) {
        AdSettingsActivity activity = this.activity;
        String videoId = activity.videoId;
        // No request is made until the activity has a video id.
        if (videoId == null) return;

        activity.api.updateVideo(videoId, end).enqueue(new CallbackDispatcher2(activity, 19));
    }
}
