/*
 * True when an aweme's cache type equals 2; GoldenCacheInvalidator uses this to pick cached feed
 * items.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizOptExtKt;

public final class CacheTypeCheck {
    public static final boolean isCacheTypeTwo(Aweme aweme) {
        return AwemeBizOptExtKt.getAwemeCacheType(aweme) == 2;
    }
}
