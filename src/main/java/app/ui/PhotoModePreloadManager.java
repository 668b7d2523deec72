/*
 * Guards the background preload of photo-mode views through static state. preloadView submits
 * PhotoModePreloadTask to the I/O executor only while preloadStarted is false, and sets that flag
 * first.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.SoftReference;

public final class PhotoModePreloadManager {
    public static boolean preloadStarted;
    public static int hitCacheCount;
    public static SoftReference<ActivityDelayedTask> preloadViewRef;
    public static final PhotoModePreloadManager INSTANCE = new PhotoModePreloadManager();
    public static boolean cacheEnabled = true;

    public static void preloadView(Activity activity, long j) {
        // With PreloadFlags on, the flag is recomputed from the soft-referenced pool, so a new
        // preload is allowed once the pool is cleared or no longer holds the layout.
        if (PreloadFlags.isEnabled()) {
            boolean z = false;
            SoftReference<ActivityDelayedTask> softReference = preloadViewRef;
            if (softReference != null) {
                PreloadViewPool feedViewPool = softReference.get();
                if (feedViewPool != null && feedViewPool.hasViewAt(R.layout.edi)) {
                    z = true;
                }
            }
            preloadStarted = z;
        }
        if (!preloadStarted) {
            // Because the flag is set before the task is submitted, a repeat call does not queue a
            // second task unless the check above resets the flag.
            preloadStarted = true;
            ExecutorHolder11.getIoExecutor().execute(new PhotoModePreloadTask(activity, j));
        }
    }
}
