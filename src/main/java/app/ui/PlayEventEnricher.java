/*
 * Adds session details to outgoing log events, matched by their event_key: playing, first_frame,
 * play_stop and player_switch. Every method returns without change for other keys. Most need
 * hasSession, meaning a session context with a positive start time. A JSONException is not passed
 * on; it calls LogFlusher.flush() instead.
 */
package app.ui;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayEventEnricher {

    public PlayerSwitchLogContext session;
    /**
     * Start of the switch; player_switch measures both the stop-to-play and the render costs from
     * it.
     */
    public long switchStartTime;

    public long firstRenderTime;   // 首帧渲染时间

    /**
     * Set after a player_switch event passes the checks in enrichPlayerSwitch, even if adding a
     * field failed.
     */
    public boolean switchReported;

    public boolean lowLatency;

    public PlayEventEnricher() {
    }

    /**
     * A session counts only when it exists and its startTime is positive.
     */
    public boolean hasSession() {
        return session != null && session.startTime > 0;
    }

    public void enrichPlaying(JSONObject event) {
        if (!event.has("event_key") || !event.optString("event_key").equals("playing")) {
            return;
        }
        // Unlike the other methods, this one checks the session's first render time rather than
        // hasSession.
        if (session == null || session.firstRenderTime <= 0) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(session.liveStreamSessionId)) {
                event.put("live_stream_session_id", session.liveStreamSessionId);
            }
            event.put("is_low_latency", 0);
            // Without a local first render the gap runs up to now. Example: stopTime 1000 and
            // firstRenderTime 1600 give 600, which is written as play_time and as every stall
            // time, each with a count of 1.
            long playTime = (firstRenderTime > 0 ? firstRenderTime : System.currentTimeMillis()) - session.stopTime;
            event.put("play_time", playTime);
            event.put("new_video_render_stall_time", playTime);
            event.put("new_video_render_stall_count", 1);
            event.put("new_video_demux_stall_time", playTime);
            event.put("new_video_demux_stall_count", 1);
            event.put("new_video_decode_stall_time", playTime);
            event.put("new_video_decode_stall_count", 1);
            event.put("new_audio_render_stall_time", playTime);
            event.put("new_audio_render_stall_count", 1);
            // Speed, fps and bitrate are reported as zero for this period.
            event.put("download_speed", 0);
            event.put("render_fps", 0);
            event.put("play_real_bitrate", 0);
        } catch (JSONException e) {
            LogFlusher.flush();
        }

    }

    public void enrichFirstFrame(JSONObject event) {
        if (!event.has("event_key") || !TextUtils.equals(event.optString("event_key"), "first_frame")) {
            return;
        }
        // Only the session id is added. An empty id leaves the event unchanged.
        if (hasSession()) {
            try {
                if (!TextUtils.isEmpty(this.session.liveStreamSessionId)) {
                    event.put("live_stream_session_id", session.liveStreamSessionId);
                    return;
                }
                return;
            } catch (JSONException e) {
                LogFlusher.flush();
                return;
            }
        }
    }

    public void enrichPlayStop(JSONObject event) {
        if (event.has("event_key") && TextUtils.equals(event.optString("event_key"), "play_stop") && hasSession()) {
            try {
                if (!TextUtils.isEmpty(session.liveStreamSessionId)) {
                    event.put("live_stream_session_id", session.liveStreamSessionId);
                }
                // hasSession already requires startTime > 0, so this writes 1 whenever this line
                // runs.
                event.put("is_low_latency_used", session.startTime > 0 ? 1 : 0);
                event.put("start", session.startTime);
                if (firstRenderTime > 0 || session.firstRenderTime > 0) {
                    event.put("is_stream_received", 1);
                    // The session's first render time takes priority over this enricher's own
                    // value.
                    if (session.firstRenderTime > 0) {
                        event.put("first_frame_render_end", session.firstRenderTime);
                    } else {
                        event.put("first_frame_render_end", firstRenderTime);
                    }
                } else {
                    // With no first render at all, both fields are written as 0.
                    event.put("is_stream_received", 0);
                    event.put("first_frame_render_end", 0);
                }
            } catch (JSONException e) {
                LogFlusher.flush();
            }
        }
    }

    public void enrichPlayerSwitch(JSONObject event) {
        if (!event.has("event_key") || !TextUtils.equals(event.optString("event_key"), "player_switch") || !hasSession()) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(session.liveStreamSessionId)) {
                event.put("live_stream_session_id", session.liveStreamSessionId);
            }
            event.put("switch_direction", "low_to_normal");
            event.put("new_player_render_success", firstRenderTime > 0 ? 1 : 0);
            // Example: switchStartTime 2000 and stopTime 1500 give 500. A first render at 2300
            // gives play_to_first_render_cost 300 and fail cost -1.
            event.put("stop_to_play_cost", switchStartTime - session.stopTime);
            event.put("start", switchStartTime);
            if (firstRenderTime > 0) {
                event.put("play_to_first_render_cost", firstRenderTime - switchStartTime);
                event.put("play_to_first_frame_fail_cost", -1);
            } else {
                event.put("play_to_first_frame_fail_cost", System.currentTimeMillis() - switchStartTime);
                event.put("play_to_first_render_cost", -1);
            }
        } catch (JSONException e) {
            LogFlusher.flush();
        }
        switchReported = true;
    }

    public void enrichPlayingBasic(JSONObject event) {
        // Unlike the other methods, this one accepts a null event and returns.
        if (event == null || !event.has("event_key") || !TextUtils.equals(event.optString("event_key"), "playing") || !hasSession()) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(session.liveStreamSessionId)) {
                event.put("live_stream_session_id", session.liveStreamSessionId);
            }
            event.put("is_low_latency", 0);
        } catch (JSONException e) {
            LogFlusher.flush();
        }

    }
}
