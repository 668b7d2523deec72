/*
 * Deferred smooth scroll of a RecyclerView to a fixed position, meant to be posted and run later.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class SmoothScrollRunnable implements Runnable {
    public final int position;
    public final RecyclerView view;

    public SmoothScrollRunnable(RecyclerView recyclerView, int position) {
        this.position = position;
        this.view = recyclerView;
    }

    @Override
    public final void run() {
        try {
            this.view.smoothScrollToPosition(this.position);
        } catch (Throwable throwable) {
            // Errors that the filter marks as ignorable are swallowed so a failed scroll does not
            // crash, and all others are rethrown unchanged.
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
    }
}
