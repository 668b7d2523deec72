/*
 * Drives a circular progress view during a resource load: onProgress sets the given value,
 * onComplete sets 100, and onReset does nothing. Views that are not ProgressView5 are ignored.
 */
package app.ui;

import android.view.View;

public final class ProgressViewCallback implements ResourceViewListener {
    @Override
    public final void onReset() {
    }

    @Override
    public final void onProgress(int i, View view) {
        CircleProgressView4 circleProgressView4;
        // The check is for ProgressView5 but the cast is to CircleProgressView4, so any
        // ProgressView5 passed here must also be a CircleProgressView4.
        if (view instanceof ProgressView5) {
            circleProgressView4 = (CircleProgressView4) view;
        } else {
            circleProgressView4 = null;
        }
        if (circleProgressView4 != null) {
            circleProgressView4.setProgress(i);
        }
    }

    @Override
    public final void onComplete(View view) {
        CircleProgressView4 circleProgressView4;
        if (view instanceof ProgressView5) {
            circleProgressView4 = (CircleProgressView4) view;
        } else {
            circleProgressView4 = null;
        }
        if (circleProgressView4 != null) {
            circleProgressView4.setProgress(100);
        }
    }
}
