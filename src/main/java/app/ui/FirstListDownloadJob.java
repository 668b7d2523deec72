/*
 * Coroutine that pre-downloads photo-mode images for a list of explore items. It runs only when
 * the inner-media download config has both its image switch and its main switch on. For each item
 * with an aweme, it asks ImagePreloader to load up to the configured number of images at low
 * priority under the homepage_explore tag. With either switch off, nothing is downloaded and it
 * returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.data.ExplorePostItem;
import com.ss.android.ugc.aweme.explore.experiment.performance.ExploreInnerMediaDownloadConfig;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.data.hotcache.ExploreHotCacheDataManager$cacheInnerImage$1", f = "ExploreHotCacheDataManager.kt", l = {}, m = "invokeSuspend")
public final class FirstListDownloadJob extends SuspendLambda implements Function2 {
    // Items whose images are preloaded; an item with a null aweme is skipped.
    public final List<ExplorePostItem> items;

    public FirstListDownloadJob(List<ExplorePostItem> list, Continuation<? super FirstListDownloadJob> continuation) {
        super(2, (Continuation) continuation);
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((FirstListDownloadJob) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FirstListDownloadJob(this.items, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExploreHotCacheDataManager@1354.cacheInnerImage$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        // Both switches must be true; if either is false, every download is skipped.
        if (((ExploreInnerMediaDownloadConfig) ExploreMediaDownloadConfigHolder.downloadConfig.getValue()).getEnableDownloadImage()
                && ((ExploreInnerMediaDownloadConfig) ExploreMediaDownloadConfigHolder.downloadConfig.getValue()).getEnable()) {
            AsyncLogger logger = AsyncLogger.INSTANCE;
            for (ExplorePostItem explorePostItem : this.items) {
                ExploreHotCacheManager.INSTANCE.getClass();
                Aweme aweme = explorePostItem.aweme;
                if (aweme != null) {
                    PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
                    // Missing photo-mode info or a null image list counts as zero images.
                    List imageList = photoModeImageInfo != null ? photoModeImageInfo.getImageList() : null;
                    if (imageList == null) {
                        imageList = EmptyList.INSTANCE;
                    }
                    int size = imageList.size();
                    // 每条内容最多预下载配置数量的图片
                    int count = Math.min(((ExploreInnerMediaDownloadConfig) ExploreMediaDownloadConfigHolder.downloadConfig.getValue()).getDownloadImageCnt(), size);
                    // Example: a download count of 3 and a post with 5 images preloads indices 0,
                    // 1 and 2; a post with 2 images gets 0 and 1; a count of 0 or less preloads
                    // none.
                    for (int i = 0; i < count; i++) {
                        ImagePreloader imagePreloader = ImagePreloader.INSTANCE;
                        AppContextHolder appContext = AppContextHolder.INSTANCE;
                        appContext.getClass();
                        // Passes the aweme and the image index i, not the image entry itself.
                        imagePreloader.preloadImage("homepage_explore", AppContextHolder.getContext(), explorePostItem.aweme, i, ImagePriority.LOW, null, null);
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExploreHotCacheDataManager@1354.cacheInnerImage$1");
        return unit;
    }
}
