/*
 * Makes a container view visible when run, wrapped in begin and end trace markers.
 */
package app.ui;

import android.view.View;

public final class ContainerShowRunnable implements Runnable {
    public final View containerView;

    public ContainerShowRunnable(View view) {
        this.containerView = view;
    }

    @Override
    public final void run() {
        TraceLogger.begin("BaseCellComponentKt@1f5a.containerViewShow$1");
        try {
            // 0 is the platform value of View.VISIBLE.
            ViewUtils2.applyVisibility(0, this.containerView);
        } catch (Throwable th) {
            // rethrow unless the filter marks the throwable as ignorable
            if (!ThrowableFilter.isIgnorable(th)) {
                throw th;
            }
        }
        // This is skipped when a non-ignorable throwable is rethrown, so the trace is left open in
        // that case.
        TraceLogger.end("BaseCellComponentKt@1f5a.containerViewShow$1");
    }
}
