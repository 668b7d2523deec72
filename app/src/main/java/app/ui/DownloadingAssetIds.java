/*
 * Process-wide concurrent set of asset ids; AssetsManager applies the batch disk thresholds to any
 * id found here.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

public final class DownloadingAssetIds {

    public static final ConcurrentHashSet<Long> ids = new ConcurrentHashSet<>();

    public static boolean contains(long id) {
        return ids.contains(id);
    }
}
