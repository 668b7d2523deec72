/*
 * A holder for photo-topic banner state shared process-wide: an IO-dispatched coroutine scope and
 * one cached banner kept in static fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.BannerDisplayInfo;

public final class PhotoTopicBannerCache {
    public final static PhotoTopicBannerCache INSTANCE = new PhotoTopicBannerCache();

    /**
     * Built once at class load on the IO dispatcher, so work launched in it runs off the main
     * thread.
     */
    public static final ScopeHolder scope = CoroutineScopeFactory2.create(CoroutineDispatchers.IO);

    /**
     * Mutable and static with no synchronization in this class; it is null until some code assigns
     * a banner.
     */
    public static BannerDisplayInfo cachedBanner = null;
}
