/*
 * Debounced picture click handler: with the flip controller active it sends flip_card_pic and,
 * when flipOnClick is set, marks a flip pending and launches a report coroutine; otherwise it
 * sends a plain pic action.
 */
package app.ui;

import android.view.View;

/**
 * Click listener for pop card's picture.
 */
public final class PopCardPicClickListener extends DebouncedClickListener2 {
    public final HorizontalPopCardView host;
    public final boolean flipOnClick;
    
    public PopCardPicClickListener(HorizontalPopCardView host, boolean flipOnClick) {
        // Clicks within 300 ms of the previous one are dropped.
        super(300L);
        this.host = host;
        this.flipOnClick = flipOnClick;
    }
    
    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            if (host.getMoreActionFlipController().isActive) {
                PopCardViewCallback callback = host.getPopCardViewCallback();
                if (callback != null) {
                    // Here the action is sent before the pending flag is set, the reverse of the
                    // button listener.
                    callback.onAction("flip_card_pic", null, 0);
                }
                if (flipOnClick) {
                    host.getMoreActionFlipController().isPending = true;
                    CoroutineLauncher6.launch(
                            CoroutineScopeFactory2.create(FastMainDispatchers.mainPool),
                            null, null, new PopProductReportOneStep(null), 3);
                }
            } else {
                PopCardViewCallback callback = host.getPopCardViewCallback();
                if (callback != null) {
                    callback.onAction("pic", null, 0);
                }
            }
        }
    }
}
