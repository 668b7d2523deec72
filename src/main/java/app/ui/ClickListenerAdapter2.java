/*
 * Adapts a debounced click callback so that each click passes through to the listener currently
 * stored on a MatchButton.
 */
package app.ui;

import android.view.View;

public final class ClickListenerAdapter2 extends ViewClickDebounceListener {
    public final MatchButton matchButton;

    public ClickListenerAdapter2(MatchButton matchButton) {
        super(0);
        this.matchButton = matchButton;
    }

    @Override
    public final void handleClick(View view) {
        // Reads the listener at click time, so a listener set after construction still takes
        // effect; when it is null the click is dropped.
        View.OnClickListener onClickListener = this.matchButton.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
