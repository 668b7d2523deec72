/*
 * Starts photo-search preloads by launching a PhotoSearchPreloadCoroutine, and keeps the time of
 * the latest preload, which that coroutine reads and overwrites.
 */
package app.ui;

import X._02mF;
import X._03Ki;
import X._0RIO;
import X._0nC6;

import com.ss.android.ugc.aweme.search.model.SearchResultParam;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams;

public final class PhotoSearchPreloader {
    /**
     * Milliseconds of the last preload start; 0 until the first preload runs.
     */
    public static long lastPreloadTime;
    public static final int preloadFlag = 0;

    public static void doPreload(byte[] bytes, PhotoSearchEnterParams enterParams, PhotoSearchPreloadTiming timing,
            SearchResultParam searchResultParam, _02mF scope) {
        // Without a given scope a new one is created
        _0nC6.LIZLLL(scope == null ? _03Ki.LIZ(_0RIO.LIZJ) : scope, null, null,
                new PhotoSearchPreloadCoroutine(enterParams, bytes, searchResultParam, timing, null), 3);
    }
}
