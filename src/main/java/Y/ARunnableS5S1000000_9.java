/*
 * Runs one of four deferred tasks on the string in s0, chosen by $t. Cases 0 and 1 both pass it to
 * MonitorCache.track and differ only in their trace label. Case 2 passes it as the URL to
 * SearchPrefetchManager.prefetch with a null second argument. Case 3 stores it in key-value
 * storage together with the current time. Each body runs between TraceLogger begin and end calls.
 */
package Y;

import app.ui.ExceptionFilter;
import app.ui.KeyValueStorage;
import app.ui.MonitorCache;
import app.ui.SearchPrefetchManager;
import app.ui.TraceLogger;

public class ARunnableS5S1000000_9 implements Runnable {
    public final int $t;
    public String s0;

    /**
     * The string comes first and the selector last.
     */
    public ARunnableS5S1000000_9(String str, int i) {
        this.$t = i;
        this.s0 = str;
    }

    public static final void run$0(ARunnableS5S1000000_9 aRunnableS5S1000000_9) {
        TraceLogger.begin("SearchTakoCardAssem@eb7e.trackPerformance$1$2");
        try {
            MonitorCache.track(aRunnableS5S1000000_9.s0);
        } catch (Throwable th) {
            // A throwable is dropped only when shouldSwallow accepts it; otherwise it propagates
            // and the end call below is skipped.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("SearchTakoCardAssem@eb7e.trackPerformance$1$2");
    }

    public static final void run$1(ARunnableS5S1000000_9 aRunnableS5S1000000_9) {
        TraceLogger.begin("SearchTakoNewBotCardAssem@ddd1.trackPerformance$1$2");
        try {
            MonitorCache.track(aRunnableS5S1000000_9.s0);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("SearchTakoNewBotCardAssem@ddd1.trackPerformance$1$2");
    }

    public static final void run$2(ARunnableS5S1000000_9 aRunnableS5S1000000_9) {
        TraceLogger.begin("SearchImageLoadManager@b294.applyV2OptimizationsNoIntercept$1");
        try {
            SearchPrefetchManager searchPrefetchManager = SearchPrefetchManager.instance;
            String apiUrl = aRunnableS5S1000000_9.s0;
            // Calling getClass on the shared instance throws a NullPointerException if it is null,
            // before prefetch runs.
            searchPrefetchManager.getClass();
            SearchPrefetchManager.prefetch(apiUrl, null);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("SearchImageLoadManager@b294.applyV2OptimizationsNoIntercept$1");
    }

    public static final void run$3(ARunnableS5S1000000_9 aRunnableS5S1000000_9) {
        TraceLogger.begin("SearchRecommendCacheHelper@ccb5.updateCache$1");
        try {
            KeyValueStorage.getStorage().storeString("search_intermediate_recom_reponse", aRunnableS5S1000000_9.s0);
            // The timestamp is written after the string, under its own key, as
            // System.currentTimeMillis in milliseconds since the epoch.
            KeyValueStorage.getStorage().storeLong("search_intermediate_recom_reponse_time", System.currentTimeMillis());
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("SearchRecommendCacheHelper@ccb5.updateCache$1");
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector values outside 0 to 3 do nothing.
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            case 3:
                run$3(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }
}
