/*
 * Shows resource download progress on a circular progress view. onProgress copies the reported
 * value to the view, onComplete pins it at 100, and onReset does nothing. Views that are not
 * ProgressView instances are ignored.
 */
package app.ui;

import android.view.View;

public final class RetouchProgressCallback implements ResourceViewListener {
    @Override
    public final void onReset() {
    }

    @Override
    public final void onProgress(int p, View v) {
        if (v instanceof ProgressView) {
            CircleProgressView progressView = (CircleProgressView) v;
            if (progressView != null) {
                progressView.setProgress(p);
            }
        }
    }

    @Override
    public final void onComplete(View v) {
        if (v instanceof ProgressView) {
            CircleProgressView progressView = (CircleProgressView) v;
            if (progressView != null) {
                // Completion forces the full value of 100, whatever the last reported progress
                // was.
                progressView.setProgress(100);
            }
        }
    }
}
