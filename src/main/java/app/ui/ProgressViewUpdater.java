/*
 * Pushes load progress into a circular progress view: updateProgress forwards the caller's value,
 * completeProgress forces 100, and onReset does nothing. Views that are not a ProgressView5 are
 * ignored.
 */
package app.ui;

import android.view.View;

public final class ProgressViewUpdater implements ResourceViewListener {
    @Override
    public final void updateProgress(int progress, View view) {
        if (view instanceof ProgressView5) {
            CircleProgressView4 circleProgressView = (CircleProgressView4) view;
            if (circleProgressView != null) {
                circleProgressView.setProgress(progress);
            }
        }
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void completeProgress(View view) {
        // Completion writes the fixed value 100, so the result does not depend on the last
        // progress update.
        if (view instanceof ProgressView5) {
            CircleProgressView4 circleProgressView = (CircleProgressView4) view;
            if (circleProgressView != null) {
                circleProgressView.setProgress(100);
            }
        }
    }
}
