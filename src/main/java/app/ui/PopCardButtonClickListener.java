/*
 * Debounced handler for the pop card button: when the flip controller is active and flipOnClick is
 * set, it marks a flip pending and launches a report coroutine, then forwards a button action to
 * the view callback if one is set.
 */
package app.ui;

import android.view.View;

/**
 * Click listener for pop card's button.
 */
public final class PopCardButtonClickListener extends DebouncedClickListener2 {
    public final HorizontalPopCardView host;
    public final boolean flipOnClick;
    
    public PopCardButtonClickListener(HorizontalPopCardView host, boolean flipOnClick) {
        // Clicks within 300 ms of the previous one are dropped by the debounced base.
        super(300L);
        this.host = host;
        this.flipOnClick = flipOnClick;
    }
    
    @Override
    public final void onDebouncedClick(View view) {
        // A null view is ignored entirely, including the callback.
        if (view != null) {
            if (host.getMoreActionFlipController().isActive && flipOnClick) {
                // The pending flag is set before the coroutine is launched, so the controller
                // already sees it when the report runs.
                host.getMoreActionFlipController().isPending = true;
                CoroutineLauncher6.launch(
                        CoroutineScopeFactory2.create(FastMainDispatchers.mainPool),
                        null, null, new PopProductReportTwoStep(null), 3);
            }
            PopCardViewCallback callback = host.getPopCardViewCallback();
            if (callback != null) {
                callback.onAction("button", null, 0);
            }
        }
    }
}
