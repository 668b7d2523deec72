/*
 * Reads total and available RAM from ActivityManager and compares the total with a MemoryTier
 * size. Both reads return -1 when the service is missing or the query throws. Only the total is
 * cached, and only after a positive value has been read; the available figure is fetched fresh on
 * each call.
 */
package app.ui;

import android.app.ActivityManager;
import android.content.Context;

// Memory tier helpers and cached totals.
public final class DeviceMemory {
    public static volatile int cachedTier = -1;
    public static volatile long cachedTotalMemory = -1L;

    public static boolean isMemoryBelow(Context context, MemoryTier limit) {
        long totalMemory = getTotalMemory(context);
        // An unknown total of -1 or 0 returns false rather than counting the device as low on
        // memory.
        if (totalMemory <= 0) {
            return false;
        }
        // Each case compares with the limit's own size using <=, so a device with exactly
        // 2147483648 bytes counts as below LESS_THAN_2G; a null limit throws NullPointerException
        // at the switch.
        switch (limit) {
            case LESS_THAN_1G: return totalMemory <= MemoryTier.LESS_THAN_1G.getSize();
            case LESS_THAN_2G: return totalMemory <= MemoryTier.LESS_THAN_2G.getSize();
            case LESS_THAN_1_75G: return totalMemory <= MemoryTier.LESS_THAN_1_75G.getSize();
            case LESS_THAN_1_8G: return totalMemory <= MemoryTier.LESS_THAN_1_8G.getSize();
            case LESS_THAN_3G: return totalMemory <= MemoryTier.LESS_THAN_3G.getSize();
            case LESS_THAN_3_5G: return totalMemory <= MemoryTier.LESS_THAN_3_5G.getSize();
            case LESS_THAN_4G: return totalMemory <= MemoryTier.LESS_THAN_4G.getSize();
            default: return false;
        }
    }

    public static long getAvailableMemory(Context context) {
        long result = -1L;
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) ApiProxies.getSystemService(ApiProxies.getAppContext(context), "activity");
            if (activityManager != null) {
                ApiCallHooks.getMemoryInfo(activityManager, memoryInfo, new EncodedString("dzBzEgAjS8/YVFkiQFyJY1i1X88gd6XeEgrDr8p1zFH5RdWZYEM=", null));
                return memoryInfo.availMem;
            }
        } catch (Throwable th) {
        }
        return result;
    }

    public static long getTotalMemory(Context context) {
        // A failed read stores -1, which fails this check, so the next call queries again.
        if (cachedTotalMemory > 0) {
            return cachedTotalMemory;
        }
        long result = -1L;
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) ApiProxies.getSystemService(ApiProxies.getAppContext(context), "activity");
            if (activityManager != null) {
                ApiCallHooks.getMemoryInfo(activityManager, memoryInfo, new EncodedString("dzBzEgAjS8/YVFkiQFyJY1i1X88gd6XeEgrDr8p1zFH5RdWZYEM=", null));
                result = memoryInfo.totalMem;
            }
        } catch (Throwable th) {
        }
        cachedTotalMemory = result;
        return cachedTotalMemory;
    }
}
