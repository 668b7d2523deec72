/*
 * Image-load callback that stores a loaded bitmap as a drawable in ShareChannelCache's icon map,
 * keyed by its channel key.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.ss.android.ugc.aweme.share.base.model.ShareChannelInfo;

public final class ChannelIconCallback extends BitmapLoadCallback {

    public final ShareChannelInfo channelInfo;

    public ChannelIconCallback(ShareChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap adds nothing. A later load for the same key replaces the earlier drawable.
        if (bitmap != null) {
            ShareChannelInfo info = this.channelInfo;
            String channelKey = info.channelKey;
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            ShareChannelCache.iconDrawables.put(channelKey, drawable);
        }
    }

    @Override
    public final void onFailed(Throwable throwable) {
    }
}
