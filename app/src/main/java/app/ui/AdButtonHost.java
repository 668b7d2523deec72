/*
 * Gives an ad button its feed item, button view and logic.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AdButtonHost extends ContextHolder7 {
    Aweme getAweme();

    FeedCardController getButtonView();

    FeedParam2 getLogic();
}
