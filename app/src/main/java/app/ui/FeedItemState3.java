/*
 * Read-only view of a feed item: its Aweme model and whether it is active.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedItemState3 {
    Aweme getAweme();

    boolean isActive();
}
