/*
 * Handles a retry on the error view: it refreshes the page, then resets the shared value box, the
 * global status and the view model query to "safe", and clears isSafe. With isSafe cleared, the
 * next status view does not publish "no_internet" until the flag is set again.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.ui.MusicLandingPageViewModel;

public final class RetryClickListener2 implements Action8 {
    public final PageRefreshable refresher;
    public final ValueBox<String> statusRef;
    public final AnchorStatusViewFactory factory;

    public RetryClickListener2(PageRefreshable pageRefreshable, ValueBox<String> valueBox, AnchorStatusViewFactory anchorStatusViewFactory) {
        this.refresher = pageRefreshable;
        this.statusRef = valueBox;
        this.factory = anchorStatusViewFactory;
    }

    @Override
    public final void run() {
        refresher.refresh();
        statusRef.element = "safe";
        AnchorStatusHolder.status = "safe";
        MusicLandingPageViewModel musicLandingPageViewModel = factory.viewModel;
        musicLandingPageViewModel.setQuery(statusRef.element);
        AnchorStatusHolder.isSafe = false;
    }
}
