/*
 * Passes VideoPreloadManager and MeditationPlayerCallback calls on to shared instances. Cache size
 * queries and release go to CaptionSettingsManager, while cache writes, sized preloads and cache
 * clearing go to LazyInstanceHolder. onVideoListLoaded converts each PlayerVideo into a
 * SimVideoUrlModel and preloads a byte size derived from its int argument.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.Iterator;
import java.util.List;

public final class PreloadManagerImpl extends VideoPreloadManager implements MeditationPlayerCallback {

    // The argument is not used.
    public PreloadManagerImpl(int i) {
    }

    /**
     * The photo source is converted through PlayCommand2 and then PlayerModelConverter before its
     * cached size is requested.
     */
    public static final int getPreloadedCacheSize(LivePhotoSource2 photoSource) {
        CaptionSettingsManager instance = CaptionSettingsManager.getInstance();
        SimVideoUrlModel model = PlayerModelConverter.toSimModel(PlayCommand2.toSource(photoSource));
        return instance.getCachedSizeOf(model);
    }

    public static final long getCacheSizeByKey(String key) {
        CaptionSettingsManager instance = CaptionSettingsManager.getInstance();
        return instance.getCacheSize(key);
    }

    @Override
    public final void release() {
        CaptionSettingsManager.getInstance().release();
    }

    @Override
    public final void writeCache(String key, long start, long end, int type, byte[] data) {
        LazyInstanceHolder.getInstance().writeCache(key, start, end, type, data);
    }

    @Override
    public final void onVideoListLoaded(int i, List list) {
        // A null or empty list, or a size of zero or less, is only logged as an error, and nothing
        // is preloaded.
        if (list != null && list.size() != 0 && i > 0) {
            Iterator<PlayerVideo> it = list.iterator();
            while (it.hasNext()) {
                SimVideoUrlModel model = PlayerModelConverter.toSimModel(PlayCommand2.toSource(it.next()));
                // A model that is null or has no URLs is skipped without logging.
                if (model != null && model.getUrlList() != null && model.getUrlList().size() != 0) {
                    ViewUtils5.log("user actively preload --> URI:%s, size:%sKB, url:%s", new Object[]{model.getUri(), Integer.valueOf(i * 1024), ListProtector.get(model.getUrlList(), 0)});
                    // The size is i * 1024, so i = 500 requests 512000 bytes. For i above 2097151,
                    // the int product wraps around.
                    LazyInstanceHolder.getInstance().preloadWithSize(model, i * 1024);
                }
            }
            return;
        }
        ViewUtils5.log("user actively preload, error -->playList:%s, size:%s", new Object[]{list, Integer.valueOf(i)});
    }

    @Override
    public final void clearCache() {
        LazyInstanceHolder.getInstance().clearCache();
    }
}
