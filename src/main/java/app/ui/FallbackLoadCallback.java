/*
 * Thumbnail callback wrapper that retries a failed load with the chain's fallback loader. Start
 * and completion events pass straight through to the wrapped callback. On failure it logs the
 * error and calls fallbackLoader.load with the same holder, size, model and force flag. It hands
 * that loader the wrapped callback, so later events reach the original receiver rather than this
 * wrapper.
 */
package app.ui;

import android.util.Size;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

public final class FallbackLoadCallback implements ThumbnailCallback {
    public final ThumbnailCallback callback;
    public final ThumbnailLoaderChain chain;
    public final boolean forceReload;
    public final MediaSlotHolder holder;
    public final TikTokMediaModel model;
    public final Size size;

    public FallbackLoadCallback(ThumbnailCallback thumbnailCallback, ThumbnailLoaderChain thumbnailLoaderChain, MediaSlotHolder mediaSlotHolder, Size size, TikTokMediaModel tikTokMediaModel, boolean z) {
        this.callback = thumbnailCallback;
        this.chain = thumbnailLoaderChain;
        this.holder = mediaSlotHolder;
        this.size = size;
        this.model = tikTokMediaModel;
        this.forceReload = z;
    }

    @Override
    public final void onComplete() {
        this.callback.onComplete();
    }

    @Override
    public final void onFailure(Throwable th) {
        ToolsLog.error(AutoPickLogTag.INSTANCE, "MediaLoader", "load thumbnail failed, use fallback loader", th);
        ThumbnailLoaderChain thumbnailLoaderChain = this.chain;
        ThumbnailLoader thumbnailLoader = thumbnailLoaderChain.fallbackLoader;
        MediaSlotHolder mediaSlotHolder = this.holder;
        boolean z = this.forceReload;
        // Because the inner callback is passed instead of this wrapper, a failure in the fallback
        // load does not come back here and is not retried.
        thumbnailLoader.load(mediaSlotHolder, this.size, this.model, this.callback, z);
    }

    @Override
    public final void onStart() {
        this.callback.onStart();
    }
}
