/*
 * Reports the image-load lifecycle of one gift to the gift reporters: a start on submit, an error
 * message on failure, and a load report once the final image is set. On a final image it also
 * hides the holder's avatar view when the holder's item is the one the panel host has selected.
 * The cache-hit flag sent with the load report is read from the image info only when that info is
 * a DecodedImage.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class GiftDownloadListener extends ImageControllerListener {
    public final long giftId;
    public final GiftItemViewHolder2 itemViewHolder;

    public GiftDownloadListener(long giftId, GiftItemViewHolder2 itemViewHolder) {
        this.giftId = giftId;
        this.itemViewHolder = itemViewHolder;
    }

    @Override
    public final void onFailure(String id, Throwable error) {
        String message;
        // Uses "Download Error" when there is no throwable or it carries no message.
        if (error == null || (message = error.getMessage()) == null) {
            message = "Download Error";
        }

        GiftReporter.reportDownloadError(this.giftId, message);
    }

    @Override
    public final void onFinalImageSet(String id, Object info, Animatable animatable) {
        ImageInfo5 imageInfo = (ImageInfo5) info;
        BaseViewHolder8 holder = itemViewHolder;
        GiftPanelHost host = holder.panelHost;
        // Stays null unless the image info is a DecodedImage, so the reporter may receive null.
        Boolean hitCache = null;
        GiftPanelItem2 selected = host != null ? host.getSelectedItem() : null;
        BaseViewHolder8 current = itemViewHolder;
        // Compares references. With no host, selected is null, so this matches only a holder whose
        // item is also null.
        if (selected == current.item) {
            AvatarImageView4 placeholder = current.avatarImageView;
            if (placeholder != null) {
                // 8 is the value of Android's View.GONE.
                Utils.setVisibility(placeholder, 8);
            }
        }

        if (imageInfo instanceof DecodedImage) {
            DecodedImage decoded = (DecodedImage) imageInfo;
            if (decoded != null) {
                hitCache = decoded.isHitEncodeMemoryCache;
            }
        }

        GiftReporterHolder.REPORTER.reportLoaded(this.giftId, hitCache);
    }

    @Override
    public final void onSubmit(Object callerContext, String id) {
        GiftReporterHolder.REPORTER.reportStart(this.giftId);
    }
}
