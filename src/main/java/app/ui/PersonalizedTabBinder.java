/*
 * Binds a personalized tab to its header holder and item view.
 */
package app.ui;

import com.ss.android.ugc.aweme.topicfeed.ui.tab.BasePersonalizedTabProtocol;

public final class PersonalizedTabBinder extends LazyViewHolder2 {

    public final HomeTabFeedHeaderHolder holder;

    /**
     * One header holder is built per binder from the protocol's tab config, and getHeaderPlugin
     * always returns that same instance.
     */
    public PersonalizedTabBinder(BasePersonalizedTabProtocol protocol) {
        holder = new HomeTabFeedHeaderHolder(protocol.tabConfig);
    }

    /**
     * The factory is not used; the view is built only from viewConfig.
     */
    @Override
    public TabHeaderView createView(ExploreViewFactory exploreViewFactory, ViewConfig3 viewConfig) {
        return new NearbyTabItemViewV1(viewConfig);
    }

    @Override
    public HeaderPlugin getHeaderPlugin() {
        return holder;
    }
}
