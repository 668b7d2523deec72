/*
 * Handles the image-load lifecycle of one gift for a GiftViewHolder. Submit reports a start.
 * Failure reports the error and then notifies the holder's item listener. Success passes the
 * cache-hit flag and both constructor flags on to the holder. The two flags are stored unchanged
 * and used only when the final image is set.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class GiftDownloadListenerWithFlags extends ImageControllerListener {
    public final long giftId;
    public final GiftViewHolder holder;
    public final boolean flagA;
    public final boolean flagB;

    public GiftDownloadListenerWithFlags(long giftId, GiftViewHolder holder, boolean flagA, boolean flagB) {
        this.giftId = giftId;
        this.holder = holder;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override
    public final void onFailure(String id, Throwable error) {
        GiftViewHolder viewHolder = holder;
        long failedId = this.giftId;
        String message;
        // Uses "Download Error" when there is no throwable or it carries no message.
        if (error == null || (message = error.getMessage()) == null) {
            message = "Download Error";
        }

        GiftReporter.reportDownloadError(failedId, message);
        // The listener is told only when the holder has a current item and a listener set, and
        // only after the error has been reported.
        GiftPanelItem2 item = viewHolder.currentItem;
        if (item != null) {
            GiftItemListener listener = viewHolder.itemListener;
            if (listener != null) {
                listener.onImageLoadFailed(item);
            }
        }
    }

    @Override
    public final void onFinalImageSet(String id, Object info, Animatable animatable) {
        ImageInfo5 imageInfo = (ImageInfo5) info;
        // Stays null unless the image info is a DecodedImage.
        Boolean hitCache = null;
        if (imageInfo instanceof DecodedImage) {
            DecodedImage decoded = (DecodedImage) imageInfo;
            if (decoded != null) {
                hitCache = decoded.isHitEncodeMemoryCache;
            }
        }

        // The holder, not this listener, decides what to do with the load result and the two
        // flags.
        holder.onDynamicImageLoaded(this.giftId, hitCache, this.flagA, this.flagB);
    }

    @Override
    public final void onSubmit(Object callerContext, String id) {
        GiftReporterHolder.REPORTER.reportStart(this.giftId);
    }
}
