/*
 * Watches network state changes for a SmartImagePhotoViewHolderV2. When connectivity comes back
 * while a photo item is shown, it resets the holder's photo state so the photo can be handled
 * again.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.PhotosViewHolderV3;
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.SmartImagePhotoViewHolderV2;

public final class PhotoAvailabilityHandler implements StateObserver {
    public final SmartImagePhotoViewHolderV2 holder;

    public PhotoAvailabilityHandler(SmartImagePhotoViewHolderV2 smartImagePhotoViewHolderV2) {
        this.holder = smartImagePhotoViewHolderV2;
    }

    @Override
    public final void onChange(NetworkState2 networkState2, NetworkState2 networkState22) {
        // Does nothing unless the weak-network optimisation check passes.
        if (!PhotoWeakNetworkChecker.isWeakNetworkOptimized()) {
            return;
        }
        // Acts only when the first state is NOT_AVAILABLE and the second is AVAILABLE. Every other
        // pair is ignored.
        if (networkState2 == NetworkState2.NOT_AVAILABLE && networkState22 == NetworkState2.AVAILABLE) {
            PhotosViewHolderV3 photosViewHolder = this.holder;
            // A holder with no current item, or with its photo not visible, is left untouched.
            if (photosViewHolder.currentItem != null && photosViewHolder.isPhotoVisible()) {
                this.holder.resetPhotoState();
            }
        }
    }
}
