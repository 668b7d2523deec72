/*
 * Abstract base that keeps a feed item, its friends-feed cell and a prefetched flag, all fixed at
 * construction for subclasses.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public abstract class AwemeStateHolder {
    public final Aweme aweme;
    public final FriendsFeedCell cell;
    public final boolean prefetched;

    public AwemeStateHolder(Aweme aweme, boolean prefetched, FriendsFeedCell cell) {
        this.aweme = aweme;
        this.prefetched = prefetched;
        this.cell = cell;
    }
}
