/*
 * A predicate that matches items of aweme type 101 whose liveType is 0; when liveType is null, it
 * matches if the search service does not mark the author as a search live.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LiveCardMatcher extends LambdaBase implements Function1 {

    public LiveCardMatcher() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AwemeFeedItem awemeFeedItem = (AwemeFeedItem) obj;
        return Boolean.valueOf(awemeFeedItem.aweme.getAwemeType() == 101 && (awemeFeedItem.liveType != null ? awemeFeedItem.liveType.intValue() == 0 : !SearchServiceDelegate.INSTANCE.isSearchLive(awemeFeedItem.author)));
    }
}
