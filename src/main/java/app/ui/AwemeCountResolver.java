/*
 * Resolver for video events whose index is 74: the result's position is the data source's total
 * aweme count, whichever Aweme was passed. resolveAction routes through ActionResolver, which
 * checks the payload and calls accepts before resolve.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeCountResolver implements ResolverHandler {
    
    public final SearchDataSource dataSource;
    
    public AwemeCountResolver(SearchFeedDataSource dataSource) {
        this.dataSource = dataSource;
    }
    
    public final int getCount(Aweme aweme) {
        return this.dataSource.getAwemeCount();
    }
    
    @Override
    public final boolean accepts(VideoEvent videoEvent, Aweme aweme) {
        int index = videoEvent.index;
        return index == 74;
    }
    
    @Override
    public final ResultBase3 resolve(VideoEvent videoEvent, Aweme aweme) {
        // A count of 0 still yields a ValidPosition; only a negative count becomes EmptyResult5.
        return ResultFactory2.create(getCount(aweme), aweme);
    }
    
    @Override
    public final ResultBase3 resolveAction(VideoEvent videoEvent) {
        return ActionResolver.resolve(this, videoEvent);
    }
}
