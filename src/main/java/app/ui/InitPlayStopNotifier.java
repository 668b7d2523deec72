/*
 * Delivers a play-stop event from a player holder to a UI play listener as a posted Runnable. The
 * notifyPlayStop method returns early when PlayerBackgroundUtil says the holder's player state
 * should sleep in the background. Otherwise it calls three onPlayStop overloads in turn, and
 * before the last one it fills the captured PlayInfo with position, duration and extras. The run
 * method wraps this in a trace section and swallows throwables that ExceptionFilter deems
 * ignorable.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import java.util.Map;

import org.json.JSONObject;

public final class InitPlayStopNotifier implements Runnable {
    public final PlayerHolder holder;
    public final OnUIPlayListener listener;
    public final String videoId;
    public final PlayInfo playInfo;
    public final long position;
    public final long duration;
    public final Map extras;
    public final JSONObject extraJson;

    public InitPlayStopNotifier(PlayerHolder holder, OnUIPlayListener listener, String videoId, PlayInfo playInfo, long position, long duration, Map extras, JSONObject extraJson) {
        this.holder = holder;
        this.listener = listener;
        this.videoId = videoId;
        this.playInfo = playInfo;
        this.position = position;
        this.duration = duration;
        this.extras = extras;
        this.extraJson = extraJson;
    }

    public final void notifyPlayStop() {
        if (PlayerBackgroundUtil.shouldSleepInBackground(this.holder.player.playerState)) {
            return;
        }
        OnUIPlayListener l = this.listener;
        if (l != null) {
            l.onPlayStop(this.videoId);
            // Passes the player's current PlayInfo, read at run time, not the captured one.
            l.onPlayStop(this.videoId, this.holder.player.getPlayInfo());
            PlayInfo info = this.playInfo;
            long pos = this.position;
            // The captured PlayInfo is changed in place, so the third callback sees the stop
            // position and duration; for example, position 5000 sets both current and last
            // position to 5000.
            info.currentPosition = pos;
            info.lastPosition = pos;
            info.duration = this.duration;
            Map extra = this.extras;
            // Null extras leave the existing map as it is; putAll overwrites keys that are already
            // present.
            if (extra != null) {
                info.extras.putAll(extra);
            }
            l.onPlayStop(this.videoId, this.extraJson, this.playInfo);
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("SimplifyPlayerImpl@37de.initPlayer$1$onPlayStop$1");
        try {
            notifyPlayStop();
        } catch (Throwable t) {
            // Any throwable that is not ignorable is rethrown to the caller.
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("SimplifyPlayerImpl@37de.initPlayer$1$onPlayStop$1");
    }
}
