/*
 * Contract for binders that refresh their views for one feed item.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedItemBinder2 {
    void bind(Aweme aweme);
}
