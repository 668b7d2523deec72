package app.ui;

import android.view.View;

/**
 * Click handler for an ActionViewHolder's retry: it hides the retry text, shows and starts the
 * loading dots, then calls the holder's listener onRetry if one is set.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final ActionViewHolder holder;
    public final boolean enabled;

    public RetryClickListener(ActionViewHolder holder) {
        this.holder = holder;
        this.enabled = true;
    }

    @Override
    public final void onClick(View view) {
        // enabled is final and set true in the only constructor, so every click runs.
        if (enabled) {
            // 8 and 0 are View.GONE and View.VISIBLE.
            ViewUtils.setViewVisibility(holder.retryText, 8);
            ViewUtils.setVisibilityWithFlag(holder.loadingDots, 0);
            holder.loadingDots.startAnimation();
            ItemActionListener listener = holder.listener;
            if (listener != null) {
                listener.onRetry();
            }
        }
    }
}
