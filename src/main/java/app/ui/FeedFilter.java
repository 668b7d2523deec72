/*
 * Declares four filters that each take a list of one kind of feed entry (awemes, follow feeds or
 * friends feeds) and return a list of the kept entries.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.friends.FriendsFeed;
import com.ss.android.ugc.aweme.follow.presenter.FollowFeed;

import java.util.List;

public interface FeedFilter {
    List<Aweme> filterAwemes(List<? extends Aweme> list);

    List<Aweme> filterAwemeList(List<? extends Aweme> list);

    List<FollowFeed> filterFollowFeeds(List<? extends FollowFeed> list);

    List<FriendsFeed> filterFriendsFeeds(List<FriendsFeed> list);
}
