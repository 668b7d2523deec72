/*
 * Watches the tab strip's scroll. If the bubble popup is showing when the tab layout scrolls, it
 * unregisters itself, dismisses the popup and reports that the bubble was not shown because the
 * tab animation had not ended.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.core.ui.fragment.SearchContainerFragment;

public final class BubbleScrollListener implements View.OnScrollChangeListener {
    public final SearchContainerFragment fragment;
    public final Popup2 popup;
    public BubbleScrollListener(final SearchContainerFragment fragment, final Popup2 popup) {
        super();
        this.fragment = fragment;
        this.popup = popup;
    }
    @Override
    public final void onScrollChange(final View view, final int n, final int n2, final int n3, final int n4) {
        if (this.popup.isShowing()) {
            // Clearing the listener first makes this a one-shot, so later scroll events do not
            // report again.
            this.fragment.tabLayout.setOnScrollChangeListener(null);
            this.popup.dismiss();
            BubbleReporter.reportStep("bubble_not_show", "tab_animation_not_end");
        }
    }
}
