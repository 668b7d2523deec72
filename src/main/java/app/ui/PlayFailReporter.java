/*
 * Sends one "video_play_failed" analytics event as a Callable. call() fills a JSON object with
 * item flags, the top activity, feed tab, error code, error message and an audio-mode flag, then
 * posts it with the stored value and returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.common.MobClick;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayFailReporter implements Callable {

    public final JSONObject params;
    public final Aweme aweme;
    public final String topActivity;
    public final String feedTab;
    public final String errCode;
    public final String errMsg;
    public final String value;

    @Override
    public final Object call() {
        JSONObject json = this.params;
        Aweme aweme = this.aweme;
        String topActivity = this.topActivity;
        String feedTab = this.feedTab;
        String errCode = this.errCode;
        String errMsg = this.errMsg;
        String value = this.value;
        TraceLogger.begin("Feed0vvStatUtils@199.onPlayFails$1L");
        try {
            // A null params gets a fresh object; otherwise the caller's own object is filled in,
            // so its keys change.
            if (json == null) {
                json = new JSONObject();
            }
            json.put("has_tts", AwemeUtils.hasTts(aweme));
            json.put("has_cla", AwemeUtils.hasCla(aweme) ? 1 : 0);
            json.put("top_activity", topActivity);
            json.put("feed_tab", feedTab);
            json.put("err_code", errCode);
            json.put("err_msg", errMsg);
            // is_audio_mode is the string "1" when FeedPanelGlobals.isEnabled() is true and "0"
            // otherwise, while has_cla is the int 1 or 0.
            json.put("is_audio_mode", String.valueOf(!FeedPanelGlobals.isEnabled() ? 0 : 1));
            EventTracker43.onEvent(MobClick.obtain().setEventName("video_play_failed").setValue(value).setJsonObject(json));
        } catch (JSONException ignored) {
        }
        TraceLogger.end("Feed0vvStatUtils@199.onPlayFails$1L");
        return null;
    }

    public PlayFailReporter(JSONObject params, Aweme aweme, String topActivity, String feedTab, String errCode, String errMsg, String value) {
        this.params = params;
        this.aweme = aweme;
        this.topActivity = topActivity;
        this.feedTab = feedTab;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.value = value;
    }
}
