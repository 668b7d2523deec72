/*
 * Observable source that deletes stale history records, emits the int returned by the delete, then
 * completes. RepostConfigHolder is checked on every subscribe, so a change of that setting takes
 * effect at the next subscription.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsTabRedDotOptimizationSettings;
import com.ss.android.ugc.aweme.service.RecentGidsService;

/**
 * deleteExpiredEntities: deletes by range based on the configured expire time when
 * RepostConfigHolder is optimized, else deleteOlderThan(threshold).
 */
public final class DeleteExpiredEntitiesSource<T> implements ObservableOnSubscribe {
    public final RecentGidsService service;
    public final long now;
    public final long threshold;

    public DeleteExpiredEntitiesSource(RecentGidsService service, long now, long threshold) {
        this.service = service;
        this.now = now;
        this.threshold = threshold;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        TraceLogger.begin("RecentGidsService@4f41.deleteExpiredEntities$1");
        if (RepostConfigHolder.isOptimized()) {
            // Both values are the configured expiry in milliseconds, computed in long so large
            // second counts do not overflow int; e.g. 86400 s gives 86,400,000, and with now =
            // 100,000,000 the cutoff passed last is 13,600,000.
            long j = 1000 * ((long) FriendsTabRedDotOptimizationSettings.getSettings().expireTimeSeconds);
            long j2 = (long) FriendsTabRedDotOptimizationSettings.getSettings().expireTimeSeconds * 1000;
            emitter.onNext(Integer.valueOf(service.getRecentGidsApi().deleteExpiredRange(now - j, BottomBarController2.INSTANCE.alignedTime(j2), now - j2)));
        } else {
            // threshold is passed as given; now plays no part on this path.
            emitter.onNext(Integer.valueOf(service.getRecentGidsApi().deleteOlderThan(threshold)));
        }
        emitter.onComplete();
        TraceLogger.end("RecentGidsService@4f41.deleteExpiredEntities$1");
    }
}
