/*
 * Feed adapter for the friends detail feed whose single item spec and default spec both depend on
 * the page type: friends detail pages use CoverSection and DefaultSection, any other page uses
 * FeedSpanSpec and a tab factory that builds DetailFeedVideoViewHolder cells.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;

import java.util.List;

public final class FriendsDetailFeedProvider extends AbstractFeedAdapter {
    public FriendsDetailFeedProvider(Context context, LayoutInflater inflater, EventBus7 eventBus, Fragment fragment, TouchGestureHandler2 pageListener, BaseFeedPageParams baseFeedPageParams, CellPlayerController cellPlayerController) {
        super(context, inflater, eventBus, fragment, pageListener, baseFeedPageParams, cellPlayerController);
    }

    @Override
    public final List<FeedItemSpec> getTypeConfigs() {
        // Exactly one spec is registered, chosen by the same page type check as the default.
        FeedItemSpec[] feedItemSpecArr = new FeedItemSpec[1];
        feedItemSpecArr[0] = EnterFromResolver.isFriendsDetail(this.pageType) ? CoverSection.INSTANCE : FeedSpanSpec.INSTANCE;
        return ListUtils16.asList(feedItemSpecArr);
    }

    @Override
    public final String getPageName() {
        return "friends_detail_feed";
    }

    @Override
    public final FeedItemSpec createDefaultTypeConfig() {
        // For pages other than friends detail, a new factory is created on each call.
        return EnterFromResolver.isFriendsDetail(this.pageType) ? DefaultSection.INSTANCE : new FeedTabTypeFactory(DetailVideoViewHolderFactory.INSTANCE);
    }
}
