/*
 * Holds the shared state that decides whether API calls are spring-limited, and computes the
 * random delay for that window. SpringLimitSubscriber sets intervalMs, ready and initialized, then
 * schedules ApiSpringLimitLoadRunnable, which sets blocked. SpringApiEntryMap fills the per-API
 * entries that isLimited reads.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.global.config.settings.pojo.SpringApiLimitConfig;

public final class ApiSpringLimitHelper {
    public static final ApiSpringLimitHelper INSTANCE = new ApiSpringLimitHelper();
    /**
     * ready and blocked together gate isLimited: it can report a limit only after ready is set and
     * before blocked is set.
     */
    public static volatile boolean ready = false;
    public static boolean blocked = false;
    public static long intervalMs = 60000L;
    /**
     * Tells SpringApiEntryMap whether intervalMs already holds a delay.
     */
    public static boolean initialized = false;
    public static final DeferredValue2 springApiLimitConfigLazy
            = LazyFactory2.create(new SpringApiLimitConfigSupplier());


    // Random delay within the configured limit window while the config is active, else 60 s
    public static long computeRandomDelay() {
        final SpringApiLimitConfig value = (SpringApiLimitConfig) springApiLimitConfigLazy.getValue();
        if (value != null) {
            try {
                // The window counts only when end is not before start and now lies between them,
                // both ends included.
                final long duration = value.getEndTime() - value.getStartTime();
                final long currentTimeMillis = System.currentTimeMillis();
                if (duration >= 0 && currentTimeMillis - value.getStartTime() >= 0 && currentTimeMillis - value.getEndTime() <= 0) {
                    // Example: limit bounds 1000 and 5000 give 1000 plus a random fraction of
                    // 4000, which truncates to a value from 1000 to 4999.
                    return (long) (Math.random() * (value.getLimitEndTime() - value.getLimitStartTime()) + value.getLimitStartTime().doubleValue());
                }
            } catch (Exception e) {
                // A null limit bound throws on unboxing and ends up here, which gives the 60 s
                // default.
                ViewUtils5.logException(e);
                return 60000L;
            }
        }
        return 60000L;
    }

    public static boolean isLimited(ApiSpringLimitHelper helper) {
        helper.getClass();

        if ((!ready || (blocked))) {
            return false;
        } else if (TextUtils.isEmpty("")) {
            return true;
        } else {
            ApiConfig apiConfig = SpringApiEntryMap.apiEntries.get("");
            return apiConfig != null && apiConfig.isBanned;
        }
    }
}
