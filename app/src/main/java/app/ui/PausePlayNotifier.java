/*
 * Delivers a pause event to a UI play listener as a Runnable meant to be posted. The run method
 * writes the captured position and duration onto the shared PlayInfo, then calls onPausePlay with
 * the video id, all inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

public final class PausePlayNotifier implements Runnable {
    public final OnUIPlayListener listener;
    public final PlayInfo playInfo;
    public final long position;
    public final long duration;
    public final String videoId;

    public PausePlayNotifier(OnUIPlayListener listener, PlayInfo playInfo, long position, long duration, String videoId) {
        this.listener = listener;
        this.playInfo = playInfo;
        this.position = position;
        this.duration = duration;
        this.videoId = videoId;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SimplifyPlayerImpl@37de.pause$1");
        try {
            OnUIPlayListener listener = this.listener;
            // With no listener the PlayInfo is left untouched and nothing is reported.
            if (listener != null) {
                PlayInfo info = this.playInfo;
                long pos = this.position;
                // Current and last position both get the captured pause point, so a listener
                // reading either field sees the same value.
                info.currentPosition = pos;
                info.lastPosition = pos;
                info.duration = this.duration;
                listener.onPausePlay(this.videoId, info);
            }
        } catch (Throwable t) {
            // Throwables that ExceptionFilter deems ignorable are swallowed; any other throwable
            // is rethrown.
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("SimplifyPlayerImpl@37de.pause$1");
    }
}
