/*
 * Hands out TikTokMediaModel instances per path and load source, reusing them from a concurrent
 * map when caching is on.
 */
package app.ui;

import android.content.Context;
import android.provider.MediaStore;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import java.util.concurrent.ConcurrentHashMap;

public final class MediaModelCache {
    /**
     * MediaStore columns from file path through orientation, kept as a shared projection array.
     */
    public static final String[] PROJECTION = {
        MediaStore.MediaColumns.DATA,
        MediaStore.MediaColumns.SIZE,
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.DATE_TAKEN,
        MediaStore.MediaColumns.MIME_TYPE,
        MediaStore.MediaColumns.DURATION,
        MediaStore.MediaColumns.WIDTH,
        MediaStore.MediaColumns.HEIGHT,
        MediaStore.MediaColumns.ORIENTATION
    };
    public final ConcurrentHashMap<String, TikTokMediaModel> cache;
    public final boolean enabled;
    public final Context context;

    public final TikTokMediaModel getModel(String str, MediaLoadSource mediaLoadSource) {
        // Caching applies only when this instance is enabled and either the reuse flag or the
        // settings flag is on.
        boolean z = (StudioReuseMediaModelFlag.isReuseMediaModelEnabled() || ServiceLocator.getInstance().getSettings().isEnabled()) && this.enabled;
        if (z) {
            // While caching is on, str must be non-null because ConcurrentHashMap rejects null
            // keys.
            TikTokMediaModel mediaModel = this.cache.get(str);
            // A cached model is reused only when its loadSource matches; with a different source a
            // new model replaces it.
            if (mediaModel != null && mediaModel.loadSource == mediaLoadSource) {
                return mediaModel;
            }
        }
        TikTokMediaModel mediaModel2 = new TikTokMediaModel(str, mediaLoadSource, 4);
        if (z) {
            this.cache.put(str, mediaModel2);
        }
        return mediaModel2;
    }

    public MediaModelCache(Context context, boolean z) {
        this.context = context;
        this.enabled = z;
        this.cache = new ConcurrentHashMap<>();
    }
}
