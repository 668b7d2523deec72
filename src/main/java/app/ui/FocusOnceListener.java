/*
 * Calls the strategy's onWindowFocused the first time the view's window gains focus. The listener
 * then unregisters itself, so the strategy is called once.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.legoImpl.task.ColdBootRejectStrategyV2;

public final class FocusOnceListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final View view;
    public final ColdBootRejectStrategyV2 strategy;

    public FocusOnceListener(ColdBootRejectStrategyV2 strategy, View view) {
        this.strategy = strategy;
        this.view = view;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus losses are ignored, so the listener stays registered until focus arrives.
        if (hasFocus) {
        	view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
            strategy.onWindowFocused();
        }
    }
}
