/*
 * Reacts to a new view size for one photo mode holder. It settles the width and height to use and
 * writes them into the aweme's image list when they differ from the stored image. It then applies
 * them to the holder and, when a zoom callback exists and the zoom size sync setting is on,
 * reports the size with the image's URL model. Touch is enabled before these updates, and pinch is
 * reset from the fallback context at the end.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.base.ImageUrlModel;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class PhotoModeSizeListener implements SizeChangeListener {
    public final PhotoModeViewHolder holder;

    public PhotoModeSizeListener(PhotoModeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSizeChanged(int i, int i2) {
        PhotoModeViewHolder photoModeViewHolder = this.holder;
        int i7 = photoModeViewHolder.cachedWidth;
        // Reuse the cached size when the new one differs by less than 3 px
        if (i7 != 0 && photoModeViewHolder.cachedHeight != 0 && Math.abs(i7 - i) < 3 && Math.abs(this.holder.cachedHeight - i2) < 3) {
            PhotoModeViewHolder photoModeViewHolder2 = this.holder;
            photoModeViewHolder2.width = photoModeViewHolder2.cachedWidth;
            this.holder.height = photoModeViewHolder2.cachedHeight;
        } else {
            PhotoModeViewHolder photoModeViewHolder3 = this.holder;
            photoModeViewHolder3.width = i;
            photoModeViewHolder3.height = i2;
        }
        PhotoModeViewHolder photoModeViewHolder4 = this.holder;
        // From here on, i and i2 hold the chosen size, not the raw arguments.
        i = photoModeViewHolder4.width;
        i2 = photoModeViewHolder4.height;
        photoModeViewHolder4.zoomView.setTouchEnabled(true);
        BindDataWithShrink bindDataWithShrink = photoModeViewHolder4.bindData;
        UrlModel urlModel = null;
        if (bindDataWithShrink != null) {
            VideoItemParams videoItemParams = bindDataWithShrink.videoParams;
            if (videoItemParams != null) {
                Aweme aweme = videoItemParams.getAweme();
                if (aweme != null) {
                    PhotoModeImage image = PhotoModeImages.getImage(photoModeViewHolder4.position, aweme);
                    // The stored image is replaced only when its size differs from the chosen one.
                    if (image != null && (image.width != i || image.height != i2)) {
                        bindDataWithShrink = photoModeViewHolder4.bindData;
                        if (bindDataWithShrink != null) {
                            videoItemParams = bindDataWithShrink.videoParams;
                            if (videoItemParams != null) {
                                aweme = videoItemParams.getAweme();
                                if (aweme != null) {
                                    PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
                                    if (photoModeImageInfo != null) {
                                        // The replacement keeps the original URLs and position but
                                        // takes the new width and height. The ratio is still
                                        // computed from the old image's width and height.
                                        ListProtector.set(PhotoModeImages.getImageList(photoModeImageInfo), photoModeViewHolder4.position, new PhotoModeImage(image.urlModel, i, i2, RatioUtil.ratio(image.width, image.height), image.translatedUrlModel, photoModeViewHolder4.position));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The size is applied after the list update, so the holder and the aweme's image entry
        // carry the same width and height.
        photoModeViewHolder4.applySize(i, i2);
        if (photoModeViewHolder4.zoomCallback != null && AppConfigHolder5.instance.getConfig().getPhotoModeConfig().isZoomSizeSyncEnabled()) {
            bindDataWithShrink = photoModeViewHolder4.bindData;
            if (bindDataWithShrink != null) {
                // This lookup uses bindData.position and the view model's params, rather than the
                // holder's own position and bindData.
                int position = bindDataWithShrink.position;
                VideoItemParams videoItemParams = photoModeViewHolder4.viewModel.getVideoItemParams();
                if (videoItemParams != null) {
                    Aweme aweme2 = videoItemParams.getAweme();
                    if (aweme2 != null) {
                        PhotoModeImage image2 = PhotoModeImages.getImage(position, aweme2);
                        if (image2 != null) {
                            // If any step fails, urlModel stays null, and that null is still
                            // converted and passed to the callback.
                            urlModel = image2.urlModel;
                        }
                    }
                }
                ImageUrlModel imageUrlModel = ImageUrlModelsKt.toImageUrlModel(urlModel);
                ZoomCallback zoomCallback = photoModeViewHolder4.zoomCallback;
                if (zoomCallback != null) {
                    zoomCallback.onSizeChanged(i, i2, imageUrlModel);
                }
            }
        }
        photoModeViewHolder4 = this.holder;
        photoModeViewHolder4.zoomView.setPinchEnabled(photoModeViewHolder4.fallbackContext.pinchEnabled);
    }
}
