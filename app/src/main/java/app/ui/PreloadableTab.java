package app.ui;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;

/**
 * 可提供预加载 FeedItemList 的 Tab
 */
public interface PreloadableTab extends Action13 {
    /**
     * Returns the preloaded feed, or null when none is available.
     */
    FeedItemList getPreload();
}
