/*
 * Runnable that, inside a named trace section, tells an optional OnPreRenderListener that
 * prerender is ready for its key.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.api.OnPreRenderListener;

/**
 * Notifies the listener that prerender is ready.
 */
public final class PreRenderReadyTask implements Runnable {
    public final OnPreRenderListener listener;
    public final String key;

    public PreRenderReadyTask(OnPreRenderListener listener, String key) {
        this.listener = listener;
        this.key = key;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("SimplifyPlayerImpl@37de.initPlayer$1$onReadyForDisplay$1");
        try {
            // With a null listener the run only opens and closes the trace section.
            OnPreRenderListener listener = this.listener;
            if (listener != null) {
                listener.onPreRenderReady(this.key);
            }
        } catch (Throwable error) {
            // Errors that ExceptionFilter.shouldSwallow accepts are dropped, so endSection still
            // runs; any other error is rethrown before endSection.
            if (!ExceptionFilter.shouldSwallow(error)) {
                throw error;
            }
        }
        TraceLogger.endSection("SimplifyPlayerImpl@37de.initPlayer$1$onReadyForDisplay$1");
    }
}
