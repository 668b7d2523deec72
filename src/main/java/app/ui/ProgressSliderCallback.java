/*
 * Mirrors resource progress onto a progress view: progress values are set as given, completion
 * sets 100, and reset does nothing.
 */
package app.ui;

import android.view.View;

public final class ProgressSliderCallback implements ResourceViewListener {
    @Override
    public final void onReset() {
    }

    @Override
    public final void onProgressChanged(int i, View view) {
        // Views of other types are ignored.
        if (view instanceof ProgressView5) {
            CircleProgressView4 circleProgressView = (CircleProgressView4) view;
            if (circleProgressView != null) {
                circleProgressView.setProgress(i);
            }
        }
    }

    @Override
    public final void onProgressComplete(View view) {
        if (view instanceof ProgressView5) {
            CircleProgressView4 circleProgressView = (CircleProgressView4) view;
            if (circleProgressView != null) {
                // Completion sets the fixed value 100 rather than the last reported progress.
                circleProgressView.setProgress(100);
            }
        }
    }
}
