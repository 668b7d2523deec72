/*
 * Resolver for video events whose type is 96: it finds the Aweme's position by its aid in the data
 * source and wraps it with ResultFactory2. resolveAction goes through ActionResolver, which
 * filters payloads and calls accepts first.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Pair;

public final class AwemePositionResolver implements ResolverHandler {
    
    public final SearchDataSource dataSource;
    
    public AwemePositionResolver(SearchFeedDataSource searchDataSource) {
        this.dataSource = searchDataSource;
    }
    
    public final int getPosition(Aweme aweme) {
        Pair<Aweme, Integer> findAwemeWithPosition = this.dataSource.findAwemeWithPosition(aweme.getAid());
        // No match gives -1, which ResultFactory2 turns into EmptyResult5; a match at position 3
        // gives a ValidPosition for 3.
        if (findAwemeWithPosition != null) {
            return ((Number) findAwemeWithPosition.getSecond()).intValue();
        }
        return -1;
    }
    
    @Override
    public final boolean accepts(VideoEvent videoEvent, Aweme aweme) {
        return videoEvent.type == 96;
    }
    
    @Override
    public final ResultBase3 resolve(VideoEvent videoEvent, Aweme aweme) {
        return ResultFactory2.create(getPosition(aweme), aweme);
    }
    
    @Override
    public final ResultBase3 resolveAction(VideoEvent videoEvent) {
        return ActionResolver.resolve(this, videoEvent);
    }
}
