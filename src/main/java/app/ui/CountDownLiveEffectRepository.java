/*
 * Builds effect groups from a channel response and marks each effect as downloaded or not. For
 * effects already downloaded it preloads the icon; for the rest it starts downloads, but only for
 * the first positions of each group. The number of positions comes from a setting. Parsing goes
 * through the single converter held in a field. downloadEffect is inherited, so the base class's
 * listener tracks these downloads in pendingItems.
 */
package app.ui;

import com.bytedance.android.live.base.model.UrlModel;
import com.bytedance.android.live.effect.countdown.CountDownEffectDownloadNumberSetting;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import java.util.List;

public final class CountDownLiveEffectRepository extends LiveEffectRepositoryBase {
    public final EffectResponseConverter converter = new EffectResponseConverter();

    @Override
    public final List<EffectGroup<LiveEffect>> parseChannelResponse(EffectChannelResponse effectChannelResponse) {
        return this.converter.convert(effectChannelResponse);
    }

    @Override
    public final List<EffectGroup<LiveEffect>> prepareEffects(List<EffectGroup<LiveEffect>> list) {
        for (EffectGroup<LiveEffect> effectGroup : list) {
            // i counts effects within the current group and restarts at zero for every group, so
            // the download limit applies per group, not to the whole list.
            int i = 0;
            for (Object obj : effectGroup.effects) {
                int i2 = i + 1;
                // i can only be negative after int overflow; that branch calls the overflow helper
                // and then ends in a throw.
                if (i >= 0) {
                    LiveEffect liveEffect = (LiveEffect) obj;
                    boolean isLiveEffectDownloaded = EffectDataFetcher.isLiveEffectDownloaded(liveEffect);
                    liveEffect.setDownloaded(isLiveEffectDownloaded);
                    if (isLiveEffectDownloaded) {
                        // Preload the icon of an effect that is already available
                        ImageLoadBuilder builder = ImageLoader2.newBuilder();
                        UrlModel icon = liveEffect.getIcon();
                        // A missing icon gives a null URL list, which is still handed to the
                        // loader.
                        List<String> urls = icon != null ? icon.urlList : null;
                        builder.withUrls(urls).load();
                    } else if (i2 <= CountDownEffectDownloadNumberSetting.INSTANCE.getValue()) {
                        // With no listener, the download is still tracked in pendingItems, because
                        // downloadEffect wraps the call in an EffectDownloadListener.
                        downloadEffect(liveEffect, null);
                    }
                    i = i2;
                } else {
                    ListUtils16.throwIndexOverflow();
                    throw null;
                }
            }
        }
        return list;
    }
}
