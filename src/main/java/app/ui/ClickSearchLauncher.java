/*
 * Starts a click-search session for a card, or returns null when the view model reports the
 * live-feed scene as unsupported. Otherwise it creates the session, registers an observer for it
 * on the view model's state and binds the card index and search id.
 */
package app.ui;

import app.observers.ClickSearchObserver;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.model.ClickSearchViewModel;

public final class ClickSearchLauncher {

    public static ClickSearchSession start(
            ClickSearchViewModel clickSearchViewModel,
            String searchId,
            int cardIndex) {

        // The support check always uses LIVE_FEED, whatever card the caller is on.
        if (!ClickSearchViewModel.isSceneSupported(ClickSearchCardType.LIVE_FEED)) {
            return null;
        }

        ClickSearchSession session = new ClickSearchSession(clickSearchViewModel);

        clickSearchViewModel.observeState(new ClickSearchObserver(session, 130));

        // The middle argument is always null here.
        session.bindData(cardIndex, null, searchId);

        return session;
    }
}
