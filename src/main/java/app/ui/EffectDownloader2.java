/*
 * Makes an effect's files available and reports through the callback, taking the first matching
 * case. If the effect already has an unzip path, it succeeds. If the file URL is invalid, it
 * fails. If the cache knows the unzip path, it records that path and succeeds. With no network, it
 * fails. Otherwise it starts a download of the first URL into the cache directory. The first four
 * cases call the callback right away with an empty DownloadInfo. In the download case, the
 * callback is attached as the main-thread listener, and an EffectDownloadListener holding the
 * effect and this downloader runs on the worker side.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectDownloader2 implements EffectFetcher2 {
    /**
     * The constructor takes a StickerCache and stores it here, so StickerCache must implement
     * CacheStore3.
     */
    public final CacheStore3 cacheStore;

    public EffectDownloader2(StickerCache cacheStore) {
        this.cacheStore = cacheStore;
    }

    @Override
    public final String resolvePath(Effect effect) {
        return cacheStore.lookupPath(effect.getId());
    }

    @Override
    public final void fetch(Effect effect, ResultCallback57 callback) {
        // Check if already unzipped
        if (StringParser.isNotEmpty(effect.getUnzipPath())) {
            callback.onSuccessed(new DownloadInfo());
            ToolsLog.info("IMStickerDownloader",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("has downloaded -> ").append(effect.getUnzipPath())));
            return;
        }
        // Check valid file url
        if (!effect.getFile_url().isValid()) {
            ToolsLog.error("IMStickerDownloader",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("invalid effect path ").append(effect.getFileUrl().getUrlList())));
            callback.onFailed(new DownloadInfo(),
                    new BaseException(10011,
                            "invalid effect path"));
            return;
        }
        // Check cache
        String cachedPath = cacheStore.findUnzipPath(effect.getId());
        if (cachedPath != null) {
            // Storing the cached path on the effect means a later fetch of the same effect takes
            // the first branch instead of asking the cache again.
            effect.setUnzipPath(cachedPath);
            callback.onSuccessed(new DownloadInfo());
            ToolsLog.info("IMStickerDownloader",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("hit cache -> ").append(effect.getUnzipPath())));
            return;
        }
        // Check network
        if (!NetworkUtils.isNetworkAvailable(ServiceLocator30.appContext)) {
            callback.onFailed(new DownloadInfo(),
                    new BaseException(10011,
                            "no internet connection"));
            ToolsLog.error("IMStickerDownloader",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("no internet connection -> download fail ")
                            .append(effect.getFileUrl().getUrlList())));
            return;
        }
        // Download
        DownloadTask task = DownloadManager4.with(ServiceLocator30.appContext);
        // Only the first URL in the list is downloaded, and the other mirrors are ignored.
        task.url(ListProtector.get(effect.getFileUrl().getUrlList(), 0));
        // Progress events are throttled to at least 10 ms apart.
        task.minProgressTimeMsInterval(10);
        task.savePath(cacheStore.getCacheDir());
        // The file is named after the effect id, so id "42" is saved as "42.webp" inside the cache
        // directory.
        task.name(StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(effect.getId()).append(".webp")));
        task.mainThreadListener(callback);
        task.subThreadListener(new EffectDownloadListener(effect, this));
        task.download();
        ToolsLog.info("IMStickerDownloader",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("start download ").append(effect.getFileUrl().getUrlList())));
    }
}
