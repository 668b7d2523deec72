/*
 * Receives image-pipeline metrics for a PhotoModeImageLoader and copies them onto the loader's
 * fields. onImageMetrics maps "from" to a source value and reads the image type, the heic flag and
 * the CDN cache hit. It also takes a cached preload index for the loader's URI. onImageLoaded
 * reports failures on the IO scheduler when that is enabled, forwards the metrics to the slide
 * callback, and stores the file size.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.text.u;

import org.json.JSONObject;

public final class PhotoModeInfoListener implements ImageLoadListener13 {

    public final PhotoModeImageLoader imageLoader;

    public PhotoModeInfoListener(PhotoModeImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public void onImageMetrics(JSONObject metrics) {
        PhotoModeImageLoader loader = imageLoader;
        try {
            // optInt reads a missing "from" as 0; codes with no match resolve to FROM_UNKNOWN's
            // value.
            loader.sourceFrom = PhotoEnterFromParser.findByValue(metrics.optInt("from")).getValue();
            loader.isCleared = metrics.optInt("from") == 0;
            String imageType = metrics.optString("image_type");
            loader.extraTag = imageType;
            // isBlurEnabled becomes true when u.LJIJ matches the image type against either
            // heic_format or heif_format_animated.
            boolean isAnimated = u.LJIJ("heic_format", imageType, true);
            if (!isAnimated) {
                isAnimated = u.LJIJ("heif_format_animated", imageType, true);
            }
            loader.isBlurEnabled = isAnimated;
            // Integer.valueOf never returns null, so isHighQuality is simply heic_sys_first == 1.
            Integer heicSysFirst = Integer.valueOf(metrics.optInt("heic_sys_first"));
            loader.isHighQuality = heicSysFirst != null && heicSysFirst == 1;
            loader.srStatus = metrics.optString("hit_cdn_cache");

            String uri = loader.imageUri;
            if (uri != null && (!(uri).isEmpty())) {
                // Only a positive cached index for this URI overwrites extraValue.
                Integer idx = PhotoModePreloader.indexCache.get(uri);
                if (idx != null && idx > 0) {
                    loader.extraValue = idx;
                }
            }
        } catch (Exception e) {
            // Fields set before the exception keep their new values, and setEnterFrom below still
            // runs.
            ErrorReporter22.reportError(e);
        }

        PhotoModeCachePreloader.setEnterFrom(PhotoEnterFromParser
                .findByValue(metrics.optInt("from")).getValue());
    }

    @Override
    public void onImageLoaded(boolean success, String url, JSONObject metrics) {
        // Sends a failure report only for unsuccessful loads when the config flag is on; aid is
        // null when the loader has no params or Aweme.
        if (!success && (Boolean) FailedImageReportConfig.enabled.getValue()) {
            VideoItemParams params = imageLoader.videoParams;
            Aweme aweme;
            String aid;
            if (params != null && (aweme = params.getAweme()) != null) {
                aid = aweme.getAid();
            } else {
                aid = null;
            }
            RxCompletable.fromCallable(new FailedImageReportTask(aid, metrics, 0))
                    .subscribeOn(RxSchedulers.io())
                    .doOnError(new ErrorConsumer(0))
                    .subscribe();
        }
        PhotoModeImageLoader loader = imageLoader;
        int position = loader.position;
        // Position -1 skips the slide callback.
        if (position != -1) {
            SlideImageCallback callback = loader.slideCallback;
            if (callback != null) {
                callback.onImageMetricsReported(position, metrics);
            }
        }
        // Overwrites extraValue with file_size on every load, replacing any earlier value; null
        // metrics give 0.
        imageLoader.extraValue = metrics != null ? metrics.optInt("file_size") : 0;
    }
}
