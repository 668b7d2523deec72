/*
 * Provides timing helpers measured from app start, plus a one-time report of image requests per
 * URI. recordRequest first replaces arguments with defaults chosen by a bit mask. It then submits
 * a CacheDownloadEventTask to the upload executor only the first time a URI string is seen, and
 * records that string in the shared requestedUris set.
 */
package app.ui;

import android.net.Uri;
import android.os.SystemClock;

import java.util.HashSet;

public final class ImageLoadTimings {
    /**
     * Keyed by String.valueOf(uri), so a null URI is tracked as the string "null".
     */
    public static final HashSet<String> requestedUris = new HashSet<>();

    public static long getAppStartDuration() {
        // This is a wall-clock difference, so it shifts if the system clock changes; the next
        // method uses the monotonic elapsed-realtime clock instead.
        return System.currentTimeMillis() - AppStartInfo.getInstance().startWallTime;
    }

    public static long getAppStartEndDuration() {
        return SystemClock.elapsedRealtime() - AppStartInfo.getInstance().startElapsedTime;
    }

    public static void recordRequest(Uri uri, boolean z, long j, String str, Long l, Long l2, Long l3, Integer num, Integer num2, Integer num3, int i, String str2, int defaultsMask) {
        String log = str;
        Integer cache_hit = num3;
        Integer retry_times = num2;
        Long width = l2;
        Integer status_code = num;
        Long file_size = l;
        Long height = l3;
        String message = str2;
        // Each set bit in defaultsMask replaces the matching argument with its default.
        if ((defaultsMask & 0x10) != 0) {
            log = "";
        }
        if ((defaultsMask & 0x20) != 0) {
            file_size = null;
        }
        if ((defaultsMask & 0x40) != 0) {
            width = null;
        }
        if ((defaultsMask & 0x80) != 0) {
            height = null;
        }
        if ((defaultsMask & 0x100) != 0) {
            status_code = -1;
        }
        if ((defaultsMask & 0x200) != 0) {
            retry_times = -1;
        }
        if ((defaultsMask & 0x400) != 0) {
            cache_hit = -2;
        }
        // Bit 0x800 is not tested, so the int argument i is always passed through as given; for
        // example, a mask of 0x30 only blanks log and nulls file_size.
        if ((defaultsMask & 0x1000) != 0) {
            message = null;
        }
        // The task is submitted before the URI is added. If execute throws, the URI is not
        // recorded and a later call for it tries again.
        if (!requestedUris.contains(String.valueOf(uri))) {
            CacheDownloadEventTask task = new CacheDownloadEventTask(z, j, uri, null, status_code, retry_times, log, file_size, width, height, cache_hit, i, message);
            EventTracker.getUploadExecutor().execute(task);
            requestedUris.add(String.valueOf(uri));
        }
    }
}
