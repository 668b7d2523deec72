/*
 * Image load listener for a VideoHeadViewHolder's cover image that reports a tab change tagged
 * "cover" once the image has loaded. On success it passes the holder's adapter position, its
 * autoPlayed flag and the image URI to the holder's track helper. It skips reporting when no
 * helper is available. Load failures are ignored.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.track.ISeaTrackHelper;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

public final class CoverImageTrackListener extends BaseImageListener3 {
    public final VideoHeadViewHolder host;
    public final Image image;

    public CoverImageTrackListener(VideoHeadViewHolder hostObj, Image imageObj) {
        host = hostObj;
        image = imageObj;
    }

    @Override
    public void onImageFailed(Uri uri, View view, Throwable th) {
    }

    @Override
    public void onImageLoaded(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        ISeaTrackHelper trackHelper = this.host.getTrackHelper();
        if (trackHelper != null) {
            VideoHeadViewHolder vh = this.host;
            trackHelper.trackTabChange(vh.getBindingAdapterPosition(), "cover", vh.autoPlayed, this.image.getUri());
        }
    }
}
