/*
 * Static single-slot holder for a VideoPublishEditModel, stamped with an expiry time when stored.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class EditModelCache {
    public static VideoPublishEditModel cachedModel;
    public static long expireTime;

    public static void cacheModel(VideoPublishEditModel videoPublishEditModel) {
        cachedModel = videoPublishEditModel;
        // Wall-clock expiry; each call overwrites the previous model and restarts the 5000 ms
        // window.
        expireTime = System.currentTimeMillis() + 5000;
    }
}
