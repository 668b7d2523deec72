/*
 * Handles image request callbacks for one PhotoModeController2 and writes results back onto that
 * controller. On failure it may mark the first-feed startup event and passes an error code,
 * message and request info to onLoadError. On the final image it reports the size once, hides the
 * placeholder, estimates the decoded byte size and builds load params for the slide callback. An
 * intermediate image can report the size early from the translated image URL. The controller's
 * isFinished flag, cleared in submitRequest, makes only the first resolved size count.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.model.SlidesImageLoadParams;

import kotlin.text.u;

public final class PhotoLoadListener implements ImageRequestListener3 {

    public final PhotoModeController2 controller;
    public final VideoItemHost videoItemHost;

    public PhotoLoadListener(PhotoModeController2 controller, VideoItemHost videoItemHost) {
        this.controller = controller;
        this.videoItemHost = videoItemHost;
    }

    @Override
    public void onViewReset(Uri uri, View view) {
        System.currentTimeMillis();
    }

    @Override
    public void onViewLoadFailed(Uri uri,
                                 View view, Throwable th) {
        // Report mode 0 skips marking. Mode 1 marks FIRST_FEED_COMPLETED only for the first
        // homepage_hot item, at position 0 in both the host params and the controller. Any other
        // mode marks it unconditionally.
        LazyValue reportMode = FirstFeedReportConfig.reportMode;
        if (((Number) reportMode.getValue()).intValue() != 0) {
            if (((Number) reportMode.getValue()).intValue() == 1) {
                VideoItemParams videoItemParams = videoItemHost.getVideoItemParams();
                // Without item params nothing is marked, but the onLoadError report below still runs.
                VideoItemParams vp = controller.videoParams;
                if (videoItemParams != null
                        && u.LJIJ(vp != null ? vp.mEventType : null, "homepage_hot", true)
                        && videoItemParams.currentPosition == 0
                        && controller.position == 0) {
                    StartupState.getInstance().markEvent(FeedEventType.FIRST_FEED_COMPLETED);
                }
            } else {
                StartupState.getInstance().markEvent(FeedEventType.FIRST_FEED_COMPLETED);
            }
        }

        // Defaults to -1 and null when no throwable is given; otherwise ErrorCodeMapper supplies
        // the code.
        int errorCode = -1;
        String errorMessage = null;
        if (th != null) {
            errorCode = ErrorCodeMapper.mapErrorCode(th);
            errorMessage = th.getMessage();
        }
        RequestInfo requestInfo = null;
        // Only NetworkRequestException carries request info; for any other error, String.valueOf
        // passes the text "null".
        if (th instanceof NetworkRequestException) {
            NetworkRequestException requestException = (NetworkRequestException) th;
            if (requestException != null) {
                requestInfo = requestException.getRequestInfo();
            }
        }
        controller.onLoadError(errorCode, errorMessage, String.valueOf(requestInfo));
    }

    @Override
    public void onFinalImageSet(Uri uri,
                                View view,
                                ImageInfo2 imageInfo, Animatable animation) {

        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("PhotoMode onComplete position: ").append(controller.position)
                .append(" uri: ").append(uri)
                .append(" , imageInfo, ").append(imageInfo != null ? imageInfo.width : null)
                .append(", ").append(imageInfo != null ? imageInfo.height : null));

        // Forces the drawable visible again when this controller suppresses visibility changes and
        // the AB flag is on, the same step submitRequest does after loading.
        if (controller.suppressVisibilityChange && AbTestFlags2.isEnabled()) {
            Drawable drawable = controller.draweeView.getDrawable();
            if (drawable != null) {
                drawable.setVisible(true, false);
            }
        }

        AbInitMonitor.recordAbResult("ui_to_video_photomode_image_load", false);

        int pos = controller.position;
        // Each final image set marks the cache source for this position as DEFAULT.
        controller.setCacheSource(pos, CacheSource2.DEFAULT);

        if (imageInfo != null) {
            PhotoModeController2 ctrl = controller;

            int width = imageInfo.width;
            int height = imageInfo.height;

            // Only the first resolved size is reported and hides the placeholder
            if (!ctrl.isFinished) {
                ctrl.isFinished = true;
                ctrl.sizeCallback.onSizeResolved(width, height);
                PhotoPlaceholderHolder placeholder = ctrl.placeholder;
                placeholder.stopLoading();
                ViewHelper.hide(placeholder.loadingView);
                if (PhotoHintConfig.isEnabled()) {
                    TuxTextView hintView = placeholder.hintView;
                    if (hintView != null) {
                        ViewHelper.hide(hintView);
                    }
                }
            }

            // Bytes per pixel default to 1 for a null or unlisted config. For example, 1080*1920
            // with ARGB_8888 gives 2073600 pixels and 8294400 bytes.
            int bytesPerPixel = 1;
            Bitmap.Config bitmapConfig = ctrl.bitmapConfig;

            int totalPixels = width * height;

            if (bitmapConfig != null) {
                switch (bitmapConfig) {
                    case ARGB_8888:
                        bytesPerPixel = 4;
                        break;
                    case ARGB_4444:
                    case RGB_565:
                        bytesPerPixel = 2;
                        break;
                    default:
                        break;
                }
            }

            int totalBytes = totalPixels * bytesPerPixel;
            // A successful load clears the controller's retry count.
            ctrl.retryCount = 0;

            long loadStartTime = ctrl.loadStartTime;
            // Base params carry the SUCCESS status and the load start time. LIZ then adds the size
            // text, such as "1080*1920", plus width, height, byte estimate, source, srStatus,
            // extraTag and the SUCCESS delivery value.
            SlidesImageLoadParams loadParams =
                    ctrl.buildLoadParams(ImageLoadStatus.SUCCESS.getCode(), loadStartTime);

            String sizeInfo = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append(width).append('*').append(height)
            );

            int sourceType = ctrl.sourceFrom;
            String extraTagStr = ctrl.extraTag;
            String processTag = ctrl.srStatus;
            int imageValue = ImageDeliveryType.SUCCESS.getValue();

            SlidesImageLoadParams finalParams = SlidesImageLoadParams.LIZ(
                    loadParams, 0L, sizeInfo, width, height, totalBytes,
                    null, null, null, sourceType, processTag, extraTagStr,
                    imageValue, -1277953, 97);
            finalParams.strategyExtra = ctrl.strategyExtras;

            // Stored on the controller whether or not a slide callback is set.
            ctrl.lastLoadParams = finalParams;
            SlideImageCallback callback = ctrl.slideCallback;
            if (callback != null) {
                callback.onImageLoaded(finalParams);
            }
        } else {
            // A final image without image info is treated as an error with code -2.
            controller.onLoadError(-2, null, null);
        }
    }

    @Override
    public void onLoadFailed(Uri uri, Throwable th) {

    }

    @Override
    public void onIntermediateImageSet(Uri uri, ImageInfo2 imageInfo) {

        StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("PhotoMode Intermediate image set position: ").append(controller.position)
                        .append(" uri: ").append(uri)
                        .append(" , imageInfo, ").append(imageInfo != null ? imageInfo.width : null)
                        .append(", ").append(imageInfo != null ? imageInfo.height : null));

        PhotoModeController2 ctrl = controller;
        // Size comes only from the translated image URL. Without one, this callback changes
        // nothing on the controller. Because isFinished is shared, whichever of this and
        // onFinalImageSet runs first reports the size and hides the placeholder.
        UrlModel translated = ctrl.translatedImageUrl;
        if (translated != null) {
            int width = translated.getWidth();
            int height = translated.getHeight();
            if (!ctrl.isFinished) {
                ctrl.isFinished = true;
                ctrl.sizeCallback.onSizeResolved(width, height);
                PhotoPlaceholderHolder placeholder = ctrl.placeholder;
                placeholder.stopLoading();
                ViewHelper.hide(placeholder.loadingView);
                if (PhotoHintConfig.isEnabled()) {
                    TuxTextView hintView = placeholder.hintView;
                    if (hintView != null) {
                        ViewHelper.hide(hintView);
                    }
                }
            }
        }
    }

    @Override
    public void onSubmit(Uri uri) {

    }
}
