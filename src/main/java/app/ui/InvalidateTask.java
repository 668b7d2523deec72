/*
 * Pairs a text view with the runnable DrawableCallback6 posts to it when a span's drawable
 * invalidates.
 */
package app.ui;

import Y.InvalidateRunnable;

import android.widget.TextView;

public final class InvalidateTask {
    public final InvalidateRunnable invalidateRunnable;
    public final TextView view;

    public InvalidateTask(TextView textView) {
        this.view = textView;
        this.invalidateRunnable = new InvalidateRunnable(this, 156);
    }
}
