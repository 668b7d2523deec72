/*
 * Holds one page of cached feed items together with the paging cursor and count.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class FeedCacheResult extends CacheResponse2 {
    public final List<Aweme> awemes;
    public final String cursor;
    public final Integer count;

    public FeedCacheResult(List<? extends Aweme> awemes, String cursor, Integer count) {
        // The parent flag is true only for a non-null, non-empty list, so a null or empty list
        // gives false.
        super(!(awemes == null || awemes.isEmpty()));
        this.awemes = (List<Aweme>) awemes;
        this.cursor = cursor;
        this.count = count;
    }
}
