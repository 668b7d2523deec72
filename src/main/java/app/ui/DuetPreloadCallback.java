/*
 * Handles the outcome of loading the asynchronous AV service for a duet preload. On load it reads
 * the video from the helper's media holder. With no video, it answers the callback with null and,
 * if a load tracker is set, reports the elapsed time with a false flag. Otherwise it asks the
 * record service to preload a duet layout sized to the video's width and height. On failure it
 * reports the same way and then calls finishPreload on the helper.
 */
package app.ui;

import Y.AObjectS24S0200100_27;

import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.services.SimpleServiceLoadCallback;
import com.ss.android.ugc.aweme.services.external.ui.IRecordService;

import callback.Callback2;

public final class DuetPreloadCallback extends SimpleServiceLoadCallback {
    public final DuetMovieHelper helper;
    public final Callback2 callback;
    public final long startTime;

    public DuetPreloadCallback(DuetMovieHelper helper_p, Callback2 callback_p, long startTime_p) {
        this.helper = helper_p;
        this.callback = callback_p;
        this.startTime = startTime_p;
    }

    @Override
    public void onLoad(AsyncAVService service, long time) {
        Video duetVideo = helper.mediaHolder.getVideo();
        if (duetVideo == null) {
            callback.onResult(null);
            if (helper.loadTracker != null) {
                var missionReporter = new MissionReporter();
                // Elapsed time is counted from the startTime given at construction. For example, a
                // start of 1000 and a current time of 1750 reports 750.
                var elapse = System.currentTimeMillis() - startTime;
                missionReporter.reportLoadTime(elapse, false);
            }
            return;
        }
        IRecordService recordService = service.uiService().recordService();
        recordService.preloadDuetLayout(duetVideo.getWidth(), duetVideo.getHeight(), new AObjectS24S0200100_27(this, callback, startTime, 1));
    }

    @Override
    public void onFailed() {
        if (helper.loadTracker != null) {
            new MissionReporter().reportLoadTime(System.currentTimeMillis() - startTime, false);
        }
        helper.finishPreload();
    }
}
