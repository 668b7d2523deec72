package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Base interface for feed item sub-component binders.
 */
public interface FeedItemBinder {

    /** Binds the given item data. */
    void bind(SearchTreeEntry entry, Aweme aweme, AnchorStyle2 anchorStyle,
              AdBindingState adState);
}
