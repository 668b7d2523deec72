/*
 * Runnable that replays a seek-start event. The constructor captures the listener, play key,
 * position and seek rate, and run forwards them to listener.onSeekStart between TraceLogger begin
 * and end marks. Any Throwable is rethrown unless ExceptionFilter.shouldSuppress accepts it.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

public final class SeekStartTask implements Runnable {
    public final OnUIPlayListener listener;
    public final String playKey;
    public final int position;
    public final float seekRate;

    @Override
    public final void run() {
        TraceLogger.begin("SimplifyPlayerImpl@37de.initPlayer$1$onSeekStart$1");

        try {
            OnUIPlayListener currentListener = this.listener;
            // With a null listener, run does nothing beyond the trace marks.
            if (currentListener != null) {
                currentListener.onSeekStart(this.playKey, this.position, this.seekRate);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e))
            {
                throw e;
            }
        }

      TraceLogger.end("SimplifyPlayerImpl@37de.initPlayer$1$onSeekStart$1");
    }

    public SeekStartTask(OnUIPlayListener listener, String playKey, int position, float seekRate) {
        this.listener = listener;
        this.playKey = playKey;
        this.position = position;
        this.seekRate = seekRate;
    }
}
