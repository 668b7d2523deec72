/*
 * Resolver for video events whose index is 65458: the position is that of the user card containing
 * the Aweme, looked up in the data source. resolveAction goes through ActionResolver, so resolve
 * runs only for Aweme payloads that accepts approves.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeIndexResolver implements ResolverHandler {
    
    public final SearchDataSource dataSource;
    
    public AwemeIndexResolver(SearchFeedDataSource searchDataSource) {
        this.dataSource = searchDataSource;
    }
    
    public final int getIndex(Aweme aweme) {
        return this.dataSource.findUserCardPositionByContainsAweme(aweme);
    }
    
    @Override
    public final boolean accepts(VideoEvent videoEvent, Aweme aweme) {
        int index = videoEvent.index;
        return index == 65458;
    }
    
    @Override
    public final ResultBase3 resolve(VideoEvent videoEvent, Aweme aweme) {
        // A negative position from the lookup becomes EmptyResult5; 0 or more becomes a
        // ValidPosition.
        return ResultFactory2.create(getIndex(aweme), aweme);
    }
    
    @Override
    public final ResultBase3 resolveAction(VideoEvent videoEvent) {
        return ActionResolver.resolve(this, videoEvent);
    }
}
