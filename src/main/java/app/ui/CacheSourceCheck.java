/*
 * Tells whether an aweme came from the offline-mode cache source.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;

public final class CacheSourceCheck {
    public static final boolean isOfflineSource(Aweme aweme) {
        // Compares the stored source type with the enum ordinal, so the order of CacheSourceType2
        // constants matters.
        if (AwemeBizExtKt.getCacheSourceType(aweme) == CacheSourceType2.OFFLINE_MODE.ordinal()) {
            return true;
        }
        return false;
    }
}
