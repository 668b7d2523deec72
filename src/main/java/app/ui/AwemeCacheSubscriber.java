/*
 * Emits one user's cached post list as a single value on subscribe. It reads the cache and
 * substitutes an empty FeedItemList when nothing is stored. It then stamps the list with the user
 * id and a hasMore of 0, and registers its items and any publishing items with
 * ProfileAwemeCacheManager before emitting. The log lines report milliseconds since the start time
 * given at construction, inside one trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;

public final class AwemeCacheSubscriber<T> implements OnSubscribeSource {
    public final long startTime;
    public final String userId;

    public AwemeCacheSubscriber(long j, String str) {
        this.startTime = j;
        this.userId = str;
    }

    @Override
    public final void subscribe(ValueEmitter emitter) {
        TraceLogger.begin("ProfileAwemeCacheManager$Companion@eddc.getCachedPostList$1");
        AppLogger.info("Profile_ProfileAwemeCacheManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append(" getAwemeCache Observable starTime: ").append(System.currentTimeMillis() - this.startTime)));
        Object obj = ProfileAwemeCache.lock;
        FeedItemList feedItemListReadCachedList = ProfileAwemeCacheManager.readCachedList(this.userId);
        // Because of this substitution, a missing cache still emits an empty list and never skips
        // the emission.
        if (feedItemListReadCachedList == null) {
            feedItemListReadCachedList = new FeedItemList();
        }
        feedItemListReadCachedList.dataUserId = this.userId;
        feedItemListReadCachedList.hasMore = 0;
        ProfileAwemeCacheManager.cacheItems(feedItemListReadCachedList.getItems());
        ProfileAwemeCacheManager.addPublishingAwemes(this.userId, feedItemListReadCachedList.getItems());
        emitter.onNext(feedItemListReadCachedList);
        AppLogger.info("Profile_ProfileAwemeCacheManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append(" getAwemeCache Observable end: ").append(System.currentTimeMillis() - this.startTime)));
        TraceLogger.end("ProfileAwemeCacheManager$Companion@eddc.getCachedPostList$1");
    }
}
