/*
 * Receives each new feed guess state with the settled flag, both widgets and the rank user; all
 * three objects are null on the IDLE reset.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.live.GuessRankUserInfo;
import com.ss.android.ugc.aweme.feed.model.live.GuessWidget;

public interface FeedGuessStateListener {
    void onStateChanged(FeedGuessState state, boolean settled, GuessWidget primaryWidget,
                        GuessWidget secondaryWidget, GuessRankUserInfo rankUser);
}
