/*
 * Shared Runnable that snapshots the tracker's performance data into a local cache object,
 * serialises it to JSON with Gson, and stores it under local_cache in the tracker's lazily created
 * Keva store. Any throwable is rethrown unless ExceptionFilter says to ignore it.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.journey.events.NujPerformanceTrackerV2;

public final class LocalCacheUpdater implements Runnable {
    public static final LocalCacheUpdater INSTANCE = new LocalCacheUpdater();

    @Override
    public final void run() {
        TraceLogger.begin("NujPerformanceTrackerV2@12d9.updateLocalCache$1");
        try {
            NujPerformanceTrackerV2.NujPerfV2LocalCache localCache = new NujPerformanceTrackerV2.NujPerfV2LocalCache(NujPerformanceTrackerV2.perfData);
            String json = GsonProtectorUtils.toJson(GsonProviderHolder.getGson().getGson(), localCache);
            Keva keva = (Keva) NujPerformanceTrackerV2.kevaLazy.getValue();
            keva.storeString("local_cache", json);
        } catch (Throwable th) {
            // An ignored failure leaves the earlier stored string as it was, while a rethrown one
            // skips the trace end call.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("NujPerformanceTrackerV2@12d9.updateLocalCache$1");
    }
}
