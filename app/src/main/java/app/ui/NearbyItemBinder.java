/*
 * Declares one method that takes a feed item, its extra data and an int.
 */
package app.ui;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.livesdk.model.FeedItem;

public interface NearbyItemBinder
{
    void bindItem(final FeedItem p0, final FeedExtra p1, final int p2);
}
