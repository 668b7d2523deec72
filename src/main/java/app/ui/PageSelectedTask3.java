/*
 * Function object run for a selected page. When the experiment is on and the page key appears in
 * the stored rec group string, it removes the key and reports the cache as used for PAGE_SELECTED.
 * It also creates the unconsumed-feed cache once, guarded by AwemeFilter.loaded.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import unnamed.VideoGroupHelper;

public final class PageSelectedTask3 extends LambdaBase implements Function0 {
    public final String pageKey;

    @Override
    public final Object invoke() {
        boolean hasPageKey = false;

        // Removal needs the experiment on, a non-empty key, and the key found by substring in the
        // rec group string.
        if (ExperimentFlags7.isEnabled()) {
            String key = this.pageKey;
            if (key != null && key.length() > 0) {
                String recGroupDb = FeedCacheStore.getFeedVideoGroupRecDb();
                if (StringsKt.contains(recGroupDb, this.pageKey, false)) {
                    FeedCacheStore.getFeedVideoGroupRecDb();
                    VideoGroupHelper helper = VideoGroupHelper.INSTANCE;
                    String db = FeedCacheStore.getFeedVideoGroupRecDb();
                    String key2 = this.pageKey;
                    helper.getClass();
                    String updatedGroup = VideoGroupHelper.removeGroups(db, key2);
                    FeedCacheStore.setFeedVideoGroupRecDb(updatedGroup);
                    hasPageKey = true;
                }
            }
        }

        // The loaded flag stops a second creation. It stays false while preloadUnconsumed is off,
        // so this check repeats on every call.
        if (!AwemeFilter.loaded) {
            if ((Boolean) ColdCacheFlags2.preloadUnconsumed.getValue()) {
                new UnconsumedFeedCache();
                AwemeFilter.loaded = true;
            }
        }

        // Reported only after a key was actually removed.
        if (hasPageKey) {
            List<Function0<Unit>> list = CacheReportHelper.pendingCallbacks;
            CacheReportHelper.onCacheUsed(this.pageKey, CacheUsage.PAGE_SELECTED);
        }

        return Unit.INSTANCE;
    }

    public PageSelectedTask3(String pageKey) {
        super(0);
        this.pageKey = pageKey;
    }
}
