/*
 * Receives the outcome of one video preload and forwards it to a PreloadHelper. The save path,
 * name, content model, offline service, logger and aweme are captured at construction so each
 * callback can pass them on. A cache hit records that the video exists, and a success hands the
 * URL and the content's file hash to the success handler. A failure is sorted by reason:
 * empty-input reasons record a cache state, a cancelled download logs an ad event, and any other
 * reason goes to the failure handler. Every callback first logs a debug line under the
 * multi-content tag.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.commercialize.splash.report.TopViewAdEventLogger;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.AnoleMultiContentItemModel;
import com.ss.android.ugc.aweme.offline.vm.ads.preview.service.IVMPreviewAdsOfflineService;

public final class AnolePreloadCallback implements PreloadCallback8 {
    public final PreloadHelper preloadHelper;
    public final String savePath;
    public final String name;
    public final AnoleMultiContentItemModel contentModel;
    public final IVMPreviewAdsOfflineService offlineService;
    public final TopViewAdEventLogger logger;
    public final Aweme aweme;

    public AnolePreloadCallback(PreloadHelper preloadHelper,
                         String savePath,
                         String name,
                         AnoleMultiContentItemModel contentModel,
                         IVMPreviewAdsOfflineService offlineService,
                         TopViewAdEventLogger logger,
                         Aweme aweme) {
        this.preloadHelper = preloadHelper;
        this.savePath = savePath;
        this.name = name;
        this.contentModel = contentModel;
        this.offlineService = offlineService;
        this.logger = logger;
        this.aweme = aweme;
    }

    /**
     * Called when the video is already cached, so no download result is handled and only the
     * VIDEO_EXISTS cache state is recorded for the aweme.
     */
    @Override
    public final void onShotCache(String url) {
        CommentLogger.logDebug("TopViewMultiContent", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("anoleVideoPreload onShotCache url:")
            .append(url)
        ));
        preloadHelper.handleCacheState(aweme, ParamValueHolder2.VIDEO_EXISTS);
    }

    @Override
    public final void onSuccess(String url) {
        CommentLogger.logDebug("TopViewMultiContent", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("anoleVideoPreload onSuccess url:")
            .append(url)
        ));
        // The file hash is read from the content model at callback time, so contentModel must be
        // non-null when a download succeeds.
        preloadHelper.handleSuccess(
                url,
                savePath,
                name,
                contentModel.getFileHash(),
                offlineService,
                logger,
                aweme
        );
    }

    @Override
    public final void onFailed(String url,
                         int errorCode,
                         PreloadFailureReason preloadFailureReason) {
        CommentLogger.logDebug("TopViewMultiContent", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("anoleVideoPreload onFailure url:")
            .append(url)
            .append(", errorCode:")
            .append(errorCode)
            .append(", preloadFailureReason:")
            .append(preloadFailureReason)
        ));

        // Switching on a null reason throws NullPointerException after the log line, so callers
        // must always pass a reason.
        switch (preloadFailureReason) {
            case VIDEO_ID_IS_EMPTY:
                preloadHelper.handleCacheState(aweme, ParamValueHolder2.VIDEO_URL_MODEL_NULL);
                break;

            case VIDEO_URL_LIST_EMPTY:
                preloadHelper.handleCacheState(aweme, ParamValueHolder2.VIDEO_URL_LIST_NULL);
                break;

            // A cancelled download is only logged as an ad event; neither the cache state nor the
            // failure handler is touched.
            case DOWNLOAD_SERVICE_CANCELLED:
                logger.logAd(AdLogTypes.DOWNLOAD_CANCELED);
                break;

                // Any reason not listed above reaches the general failure handler, which also
                // receives the numeric error code and the reason's text.
                default:
                    preloadHelper.handleFailure(
                            url,
                            savePath,
                            name,
                            contentModel.getFileHash(),
                            offlineService,
                            logger,
                            aweme,
                            errorCode,
                            preloadFailureReason.getReason()
                    );
        }
    }
}
