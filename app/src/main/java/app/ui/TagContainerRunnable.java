/*
 * Runnable that stores a tag string on a view under the ComponentIds.idAnchor key, wrapped in
 * begin and end trace markers.
 */
package app.ui;

import android.view.View;

public final class TagContainerRunnable implements Runnable {
    public final String tag;
    public final View view;

    @Override
    public final void run() {
        TraceLogger.begin("BaseCellComponentKt@1f5a.setTagContainerView$$inlined$postOnUIThread$1");
        try {
            this.view.setTag(ComponentIds.idAnchor, this.tag);
        } catch (Throwable e) {
            // Throwables that ExceptionFilter.shouldIgnore accepts are swallowed so the end marker
            // still runs; all others are rethrown.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("BaseCellComponentKt@1f5a.setTagContainerView$$inlined$postOnUIThread$1");
    }

    public TagContainerRunnable(View view, String tag) {
        this.view = view;
        this.tag = tag;
    }
}
