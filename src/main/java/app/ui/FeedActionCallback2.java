/*
 * Callbacks for loading changes, retry, a text action and a user click.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.MiniUser;

public interface FeedActionCallback2 {
    void onLoadingChanged(boolean loading);

    void onRetry();

    void onTextAction(String text);

    void onUserClick(MiniUser miniUser);
}
