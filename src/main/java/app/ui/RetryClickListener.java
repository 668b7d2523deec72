/*
 * Debounced click listener for the retry view that runs its LoadingView2's onRetry callback.
 */
package app.ui;

import android.view.View;

/**
 * 防抖 点击LISTENER
 */
public final class RetryClickListener extends DebouncedClickListener9 {
    public final LoadingView2 loadingView;

    public RetryClickListener(LoadingView2 loadingView2) {
        // The debounce window 300L is passed to the superclass.
        super(300L);
        this.loadingView = loadingView2;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // onRetry is read at click time, so a callback assigned after show still runs; a null view
        // is ignored.
        if (view != null) {
            this.loadingView.onRetry.invoke();
        }
    }
}
