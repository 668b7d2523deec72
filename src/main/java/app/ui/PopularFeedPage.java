/*
 * Feed adapter that passes every constructor argument straight to FullFeedAdapter. It differs from
 * its base only by reporting "popular_feed" as its page name, so all feed behaviour comes from
 * FullFeedAdapter.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;

public final class PopularFeedPage extends FullFeedAdapter {
    public PopularFeedPage(Context context, LayoutInflater inflater, EventBus7 events, Fragment fragment, TouchGestureHandler2 touchGestureHandler, BaseFeedPageParams feedPageParams, CellEventHelper cellEventHelper) {
        super(context, inflater, events, fragment, touchGestureHandler, feedPageParams, cellEventHelper);
    }

    @Override
    public final String getPageName() {
        return "popular_feed";
    }
}
