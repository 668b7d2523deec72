/*
 * State reducer that copies a SearchFeedState, optionally rewrapping the feed holder and the
 * landing stream event in new OneShot instances based on two flags.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import kotlin.jvm.functions.Function1;

public final class LandingStateUpdateFunction extends LambdaBase implements Function1 {
    public final boolean flag;
    public final SearchMixFeed feed;
    public final boolean streamFlag;

    public LandingStateUpdateFunction(SearchMixFeed searchMixFeed, boolean flag, boolean streamFlag) {
        super(1);
        this.flag = flag;
        this.feed = searchMixFeed;
        this.streamFlag = streamFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        SearchFeedState state = (SearchFeedState) obj;
        // Each flagged slot gets a new OneShot around the supplied feed, or around the slot's
        // current value when feed is null, so it fires again. For example, flag true, streamFlag
        // false and a null feed rewrap the current feed value and keep landingPageStreamEvent as
        // it is.
        return SearchFeedState.copy$default(state, null, null,
                this.flag ? new OneShot<>(this.feed != null ? this.feed : state.feedHolder.value) : state.feedHolder,
                this.streamFlag ? new OneShot<>(this.feed != null ? this.feed : state.landingPageStreamEvent.value) : state.landingPageStreamEvent,
                null, 19);
    }
}
