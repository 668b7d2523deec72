package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

import lombok.SneakyThrows;

/**
 * Gathers playback timing for one video into PlayPerfData and emits it once as a JSON event tagged
 * with businessTag, then restores the data to its -1/empty defaults.
 */
public final class PerfTracker2 {
    public final String businessTag;
    /**
     * Set before the event is sent and never cleared by reset. Once one report has gone out, every
     * later reportPerf call on this instance returns early.
     */
    public boolean reported;
    public final PlayPerfData data;

    public PerfTracker2(String businessTag) {
        this.businessTag = businessTag;
        this.data = new PlayPerfData();
    }

    @SneakyThrows
    public void reportPerf() {
        if (reported) {
            return;
        }
        long playStartTime = this.data.playStartTime;
        // A start time of -1 means playback never began. In that case the data is cleared without
        // sending an event, and reported stays false.
        if (playStartTime < 0) {
            reset();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("play_start_time" , this.data.playStartTime);
        jsonObject.put("play_first_frame_time", this.data.firstFrameTime);
        jsonObject.put("play_end_time", System.currentTimeMillis());
        // The status is sent as its enum ordinal.
        jsonObject.put("play_status", this.data.playStatus.ordinal());
        if (this.data.playStatus != PerfEventType.PLAY_SUCCESS) {
            // The error code is included only when the status is not PLAY_SUCCESS.
            jsonObject.put("play_error_code", this.data.playErrorCode);
        }
        jsonObject.put("play_duration", this.data.playDuration);
        // The time to first frame is derived here. For example, a start of 1000 and a first frame
        // at 1250 give 250.
        jsonObject.put("first_frame_duration", this.data.firstFrameTime - this.data.playStartTime);
        jsonObject.put("business_tag", businessTag);
        jsonObject.put("video_url", this.data.videoUrl);
        jsonObject.put("vid", this.data.vid);
        reported = true;
        AppLogNewUtils.onEventV3("tako_video_perf_tracker", jsonObject);
        reset();
    }

    public void reset() {
        data.playStartTime = -1;
        data.firstFrameTime = -1;
        data.playDuration = -1;
        data.playStatus = PerfEventType.PLAY_SUCCESS;
        data.playErrorCode = -1;
        data.videoUrl = "";
        data.vid = "";
    }
}
