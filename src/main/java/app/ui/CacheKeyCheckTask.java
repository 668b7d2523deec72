/*
 * Lambda that removes the video group for a key under the current cache source. For any source
 * other than DB, it then resets the source tracker if that source's stored group key reads empty.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.VideoGroupHelper;

public final class CacheKeyCheckTask extends Lambda implements Function0<Object> {

    public final String key;

    public CacheKeyCheckTask(String key) {
        super(0);
        this.key = key;
    }

    @Override
    public Object invoke() {
        VideoGroupHelper.INSTANCE.removeVideoGroup(CacheSourceTracker.currentSource, key);
        // The DB source is never reset here. Each other known source maps to its own stored key,
        // and an unrecognized source keeps the empty default, so it is reset too.
        if (CacheSourceTracker.currentSource != CacheDbKey.DB.getValue()) {
            int source = CacheSourceTracker.currentSource;
            String value = "";
            if (source == CacheDbKey.USING_TEMP.getValue()) {
                value = FeedCacheStore.getFeedVideoGroupUsingTempKey();
            } else if (source == CacheDbKey.V3.getValue()) {
                value = FeedCacheStore.getFeedVideoGroupV3();
            } else if (source == CacheDbKey.BACK.getValue()) {
                value = FeedCacheStore.getFeedVideoGroupKey2();
            } else if (source == CacheDbKey.ORIGIN.getValue()) {
                value = FeedCacheStore.getFeedVideoGroupKey();
            }
            // Safe to call length() because every getter used above returns an empty string rather
            // than null.
            if (value.length() == 0) {
                CacheSourceTracker.resetSource(CacheSourceTracker.currentSource);
            }
        }
        return Unit.INSTANCE;
    }
}
