/*
 * Source that extracts one frame from a media file's video and delivers it to a DownloadEmitter
 * through BitmapFrameCallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.vesdk.VEUtils;

public final class PlaceholderFrameSource<T> implements ResponseSource {
    public final TikTokMediaModel model;
    public final PlaceholderSlotHolder holder;
    public final float timeMs;

    @Override
    public final void subscribe(ResolveEmitter resolveEmitter) {
        // Passes a single-entry index array, the holder's cachedWidth, and timeMs truncated to an
        // int, so 1234.9 becomes 1234.
        VEUtils.getVideoFrames(this.model.getPath(), new int[]{0}, this.holder.cachedWidth, (int) this.timeMs, false, new BitmapFrameCallback((DownloadEmitter) resolveEmitter));
    }

    public PlaceholderFrameSource(TikTokMediaModel tikTokMediaModel, PlaceholderSlotHolder mediaSlotViewHolder, float f) {
        this.model = tikTokMediaModel;
        this.holder = mediaSlotViewHolder;
        this.timeMs = f;
    }
}
