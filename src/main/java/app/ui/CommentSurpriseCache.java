/*
 * Provides a shared cache of comment surprise entries and builds the string key used to look them
 * up.
 */
package app.ui;

import android.util.LruCache;

import com.ss.android.ugc.aweme.comment.model.CommentSurprise;

public final class CommentSurpriseCache {

    /**
     * Under LruCache's default sizing each entry counts as one, so at most ten entries are kept
     * and the least recently used is evicted first.
     */
    public static final LruCache<String, CommentSurprise> surpriseCache = new LruCache<>(10);

    /**
     * Joins the values as first-third-second with dashes, for example (3, 7, 42L) gives "3-42-7";
     * any null argument becomes 0, so (null, null, null) gives "0-0-0".
     */
    public final static String buildCacheKey(Integer num, Integer num2, Long l3) {
        int iIntValue = num != null ? num.intValue() : 0;
        long jLongValue = l3 != null ? l3.longValue() : 0L;
        int iIntValue2 = num2 != null ? num2.intValue() : 0;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(iIntValue);
        newBuilder.append('-');
        newBuilder.append(jLongValue);
        newBuilder.append('-');
        newBuilder.append(iIntValue2);
        return StringBuilderUtils.build(newBuilder);
    }
}
