package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Checks of the feed's items for ads.
 */
public final class AdUtils {
    private AdUtils() {
    }

    /** Whether the item is an ad; no item is none. */
    public static boolean isAdAweme(Aweme aweme) {
        return aweme != null && aweme.isAd();
    }
}
