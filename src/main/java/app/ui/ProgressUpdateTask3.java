/*
 * Runnable that delivers one captured progress update: its values are fixed at construction and
 * dispatched on run, which wraps the work in TraceLogger calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

public final class ProgressUpdateTask3 implements Runnable {
    public final String key;
    public final OnUIPlayListener listener;
    public final float progress;
    public final long position;
    public final long duration;

    public ProgressUpdateTask3(OnUIPlayListener listener, float progress, String key, long position, long duration) {
        this.listener = listener;
        this.progress = progress;
        this.key = key;
        this.position = position;
        this.duration = duration;
    }

    public final void dispatchProgress() {
        // Both listener overloads receive the same update, first the fraction and then key,
        // position and duration.
        if (this.listener != null) {
            this.listener.onPlayProgressChange(this.progress);
            this.listener.onPlayProgressChange(this.key, this.position, this.duration);
        }
        // The DataCenterManager event is sent even when listener is null, with position as its
        // time.
        ProgressEvent3 event = new ProgressEvent3(this.key, this.position);
        DataCenterManager.getInstance().dispatchEvent(event, "PlayerCallback_PROGRESS_CHANGE");
    }

    @Override
    public final void run() {
        TraceLogger.begin("SimplifyPlayerImpl@37de.updatePlayProgress$1");
        try {
            dispatchProgress();
        } catch (Throwable throwable) {
            // Throwables that ExceptionFilter deems ignorable are swallowed; others propagate to
            // whoever runs the task.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("SimplifyPlayerImpl@37de.updatePlayProgress$1");
    }
}
