/*
 * Reads and writes the static FeedRequestInfo cache, keyed by aid. putCache ignores keys that are
 * already present and stamps each new entry with a rising cacheIndex. It also builds a trace line
 * with the counters and the author's nickname. Once the entry count exceeds window plus slack, it
 * prunes the entries whose stamp falls behind the most recent window.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FeedInfoCache {
    public static FeedRequestInfo getCached(String aidKey) {
        // A null key returns null without touching the map, because ConcurrentHashMap.get throws
        // on null keys.
        return aidKey != null ? FeedRequestInfo.cache.get(aidKey) : null;
    }

    public static void putCache(FeedRequestInfo info, String aidKey) {
        ConcurrentHashMap<String, FeedRequestInfo> cache = FeedRequestInfo.cache;
        // The first put wins: a later info for the same key is dropped and the counters stay
        // unchanged. aidKey must not be null, since containsKey throws on null.
        if (cache.containsKey(aidKey)) return;
        cache.put(aidKey, info);
        FeedRequestInfo.putCount++;
        info.cacheIndex = ++FeedRequestInfo.putIndex;

        StringBuilder builder = StringBuilderUtils.obtain()
                .append("putCache putIndex:").append(FeedRequestInfo.putIndex)
                .append(" putCount:").append(FeedRequestInfo.putCount)
                .append(" importantCount:").append(0)
                .append(" cache:").append(cache.size())
                .append(' ').append(aidKey).append(' ');
        Aweme aweme = info.getAweme();
        User author;
        String nickname;
        if (aweme != null && (author = aweme.getAuthor()) != null) {
            nickname = author.getNickname();
        } else {
            nickname = null;
        }
        StringBuilderUtils.build(builder.append(nickname));

        // 缓存条目过多时，移除序号早于最近窗口的旧条目
        if (FeedRequestInfo.putCount > FeedRequestInfo.cacheWindow + FeedRequestInfo.cacheSlack) {
            final int oldIndex = FeedRequestInfo.putIndex - FeedRequestInfo.cacheWindow;
            ArrayList<String> toBeRemove = new ArrayList<>();
            for (Map.Entry<String, FeedRequestInfo> entry : cache.entrySet()) {
                if (entry.getValue().cacheIndex < oldIndex) toBeRemove.add(entry.getKey());
            }
            for (String key : toBeRemove) {
                FeedRequestInfo.cache.remove(key);
                FeedRequestInfo.putCount--;
            }
        }
    }
}
