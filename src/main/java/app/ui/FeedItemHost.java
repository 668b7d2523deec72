/*
 * Gives a feed item its fragment, player manager, item and item class, plus the host reference.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedItemHost extends FeedHostProvider {
    Fragment getFragment();

    PlayerManager getPlayerManager();

    Aweme getAweme();

    Class<?> getAwemeClass();
}
