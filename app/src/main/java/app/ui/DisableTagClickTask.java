/*
 * Runnable built with a view and a flag; when run, it sets the view's clickable state inside a
 * trace section.
 */
package app.ui;

import android.view.View;

// Makes the view clickable unless disabled.
public final class DisableTagClickTask implements Runnable {
    public final View view;
    public final boolean disabled;

    public DisableTagClickTask(View view, boolean disabled) {
        this.view = view;
        this.disabled = disabled;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VideoFeedCard@7810.disableTagClick$1$1");
        try {
            view.setClickable(!disabled);
        } catch (Throwable e) {
            // Benign throwables from setClickable are swallowed so the closing trace call still
            // runs; others propagate and skip it.
            if (!ExceptionFilter.isBenign(e)) {
                throw e;
            }
        }
        TraceLogger.end("VideoFeedCard@7810.disableTagClick$1$1");
    }
}
