/*
 * Deferred batch preload for one position. On invoke it asks the manager's preloader to preload a
 * video URL model, then a count of lower videos from primaryVids, then a count of vids. Each
 * request runs whatever the previous one returned. A successful video preload records an entry in
 * the manager's preloadTimes map, keyed by the model's URI.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.video.preload.DVideoPreloadManager;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreloadTask implements Function0 {
    public final int position;
    public final DVideoPreloadManager manager;
    public final SimVideoUrlModel videoUrlModel;
    public final PreloadConfig config;
    public final PreloadCallback callback;
    public final List primaryVids;
    public final int lowerVideoCount;
    public final List vids;
    public final int vidsCount;

    public PreloadTask(int position, DVideoPreloadManager videoPreloadManager, SimVideoUrlModel videoUrlModel,
                  PreloadOptionsImpl preloadOptions, PreloadCallback callback, List primaryVids, int lowerVideoCount, List vids, int vidsCount) {
        this.position = position;
        this.manager = videoPreloadManager;
        this.videoUrlModel = videoUrlModel;
        // The options arrive as PreloadOptionsImpl but are stored through their PreloadConfig
        // type.
        this.config = preloadOptions;
        this.callback = callback;
        this.primaryVids = primaryVids;
        this.lowerVideoCount = lowerVideoCount;
        this.vids = vids;
        this.vidsCount = vidsCount;
    }

    @Override
    public Object invoke() {
        BPEAHandler handler = DVideoPreloadManager.bpeaHandler;
        // Negative positions are clamped to 0; for example, -3 becomes 0 while 5 stays 5.
        int max = Math.max(position, 0);
        if (manager.preloader.preloadVideo(videoUrlModel, max, config, callback)) {
            ConcurrentHashMap<String, Long> map = manager.preloadTimes;
            String uri;
            // A null model or a null URI falls back to the empty string as the map key, so all
            // such videos share one entry.
            if (videoUrlModel == null || (uri = videoUrlModel.getUri()) == null) {
                uri = "";
            }
            // The stored time is 0, and put overwrites any earlier value for the same URI.
            map.put(uri, 0L);
        }
        // preloadLowerVideos is called first, even when primaryVids is null or empty. The null and
        // empty checks are applied only to its result.
        if (manager.preloader.preloadLowerVideos(lowerVideoCount, primaryVids) && primaryVids != null && !primaryVids.isEmpty()) {
            for (Object vid : primaryVids) { }
        }
        // The same order applies here: preloadVids runs before vids is checked for null or
        // emptiness.
        if (manager.preloader.preloadVids(vidsCount, vids) && vids != null && !vids.isEmpty()) {
            for (Object vid : vids) { }
        }
        return Unit.INSTANCE;
    }
}
