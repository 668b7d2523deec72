/*
 * Reports the outcome of deleting expired entries to FriendsTabTechMonitor, with type 0 for
 * success and type 1 for failure, each inside a TraceLogger span. Both paths pass value, the time
 * elapsed since startRealtime and the configured expiry seconds, and differ only in the final
 * success flag.
 */
package Y;

import common.Consumer2;
import app.ui.FriendsTabTechMonitor;
import app.ui.TraceLogger;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsTabRedDotOptimizationSettings;

// Result consumers for deleting expired entities; the type picks success or failure.
public class RecentGidsExpiryConsumer implements Consumer2 {
    public final int type;
    /**
     * Passed unchanged as the first argument of logExpiredDeletion.
     */
    public long value;
    /**
     * Must come from SystemClock.elapsedRealtime for the subtraction to mean elapsed time; a start
     * of 5000 and a current reading of 5240 log 240 ms.
     */
    public long startRealtime;

    public RecentGidsExpiryConsumer(long value, long startRealtime, int type) {
        this.type = type;
        this.value = value;
        this.startRealtime = startRealtime;
    }

    public static final void onDeleteSuccess(RecentGidsExpiryConsumer recentGidsExpiryConsumer, Object object) {
        TraceLogger.begin("RecentGidsService@4f41.deleteExpiredEntities$2");
        long value = recentGidsExpiryConsumer.value;
        long elapsed = SystemClock.elapsedRealtime() - recentGidsExpiryConsumer.startRealtime;
        // The expiry setting is read when the result arrives, not when the deletion started.
        long expireTimeSeconds = FriendsTabRedDotOptimizationSettings.LIZ().expireTimeSeconds;
        FriendsTabTechMonitor.logExpiredDeletion(value, elapsed, expireTimeSeconds, true);
        TraceLogger.end("RecentGidsService@4f41.deleteExpiredEntities$2");
    }

    public static final void onDeleteFailure(RecentGidsExpiryConsumer recentGidsExpiryConsumer, Object object) {
        TraceLogger.begin("RecentGidsService@4f41.deleteExpiredEntities$3");
        long value = recentGidsExpiryConsumer.value;
        long elapsed = SystemClock.elapsedRealtime() - recentGidsExpiryConsumer.startRealtime;
        long expireTimeSeconds = FriendsTabRedDotOptimizationSettings.LIZ().expireTimeSeconds;
        FriendsTabTechMonitor.logExpiredDeletion(value, elapsed, expireTimeSeconds, false);
        TraceLogger.end("RecentGidsService@4f41.deleteExpiredEntities$3");
    }

    @Override
    public final void accept(Object object) {
        switch (this.type) {
            default: {
                return;
            }
            case 0: {
                RecentGidsExpiryConsumer.onDeleteSuccess(this, object);
                return;
            }
            // Type 1 falls through to the failure call below; any other type does nothing.
            case 1:
        }
        RecentGidsExpiryConsumer.onDeleteFailure(this, object);
    }
}
