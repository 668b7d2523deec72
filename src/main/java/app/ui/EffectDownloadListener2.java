/*
 * Times the icon load of one sticker and reports the duration and outcome to
 * StickerListAdapter.reportDownload. The constructor checks whether the icon's first URL is
 * already cached and starts StickerIconLoadCoroutine with this object as its listener. onSubmit
 * must run before the result callbacks, because it stamps the start time they subtract.
 */
package app.ui;

import com.bytedance.android.live.base.model.UrlModel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public final class EffectDownloadListener2 extends SimpleImageListener {
    public final LiveEffect liveEffect;
    public final StickerListAdapter stickerAdapter;
    public long startTime;
    public boolean isCached;

    public EffectDownloadListener2(LiveEffect liveEffect, StickerListAdapter stickerAdapter) {
        this.liveEffect = liveEffect;
        this.stickerAdapter = stickerAdapter;
        UrlModel iconModel = liveEffect.getIcon();
        // A null icon or URL list passes null to isCached.
        this.isCached = ImageLoader2.isCached(iconModel != null && iconModel.urlList != null ? ListUtils17.firstOrNull(iconModel.urlList) : null);
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.dispatcher), null, null, new StickerIconLoadCoroutine(liveEffect, this, null), 3);
    }

    @Override
    public void onSuccess(int width, int height, String url) {
        // Loads of an icon that was already cached skip the success report, while failures are
        // reported in every case.
        if (this.isCached) return;
        this.stickerAdapter.reportDownload(System.currentTimeMillis() - this.startTime, this.liveEffect, true);
    }

    @Override
    public void onSubmit() {
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void onFailure(String url, Exception e) {
        this.stickerAdapter.reportDownload(System.currentTimeMillis() - this.startTime, this.liveEffect, false);
    }
}
