/*
 * Applies effects made of sub-effects and starts share-effect downloads. applyEffect marks the
 * effect as applying and checks each sub-effect with the view model. It hands any that need work
 * to applyEffectAsync, which registers an EffectApplyCallback2 with the view model. Only when no
 * sub-effect needed async work does it mark the effect applied and notify the callback at once.
 * downloadShareEffect builds a DownloadRequest2 and leaves completion to
 * ShareEffectDownloadListener.
 */
package app.ui;

import com.bytedance.android.live.effect.bgeffect.BgEffectViewModel;
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

public final class EffectUtils {
    public static final int DEFAULT_FLAG = 0;

    public static void applyEffect(LiveEffect effect, EffectListAdapter adapter, StickerEffectViewModel effectVM, DataChannel channel, EffectActionCallback actionCallback, BgEffectViewModel bgEffectViewModel) {
        if (adapter != null) {
            adapter.markApplying(effect);
        }

        if (actionCallback != null) {
            actionCallback.onEffectApplying(effect);
        }

        // One start time is taken before the loop, so every async sub-effect apply shares it.
        long startTime = System.currentTimeMillis();
        List<LiveEffect> subEffects = effect.LLD();
        boolean allApplied = true;
        if (subEffects != null) {
            for (LiveEffect subEffect : subEffects) {
                // A sub-effect that UF2 accepts only has its flags set. Any other one sets the
                // parent's flags the opposite way and goes through applyEffectAsync.
                if (effectVM.UF2(subEffect)) {
                    subEffect.LJJLIIIJLLLLLLLZ(true);
                    subEffect.LJLIIL(false);
                } else {
                    effect.LJJLIIIJLLLLLLLZ(false);
                    effect.LJLIIL(true);
                    // Mask 128 drops bgEffectViewModel, which is already null here, while the
                    // parent effect, start time and callback are kept.
                    applyEffectAsync(subEffect, adapter, effectVM, channel, effect, Long.valueOf(startTime), actionCallback, null, 128);
                    allApplied = false;
                }
            }
        }
        // A null or empty sub-effect list leaves allApplied true, so the effect is marked applied
        // immediately.
        if (allApplied) {
            if (adapter != null) {
                adapter.markApplied(effect);
            }

            if (actionCallback != null) {
                actionCallback.onBgEffectApplied(bgEffectViewModel, effect);
            }
        }
    }

    public static void downloadShareEffect(LiveEffect effect, EffectListAdapter adapter, DataChannel channel, EffectActionCallback actionCallback, BgEffectViewModel bgEffectViewModel) {
        // A missing URL or id ends the call without downloading or notifying anyone.
        String url = effect.LLJLLIL();
        if (url == null) {
            return;
        }

        DownloadRequest2 request;

        String effectId = effect.LJJLIIIJL();
        if (effectId == null) {
            return;
        }

        request = new DownloadRequest2(effectId, ApiEndpoint.SHARE_EFFECT, null, null, url, null, false, 3, false, 748);
        Downloader2.download(request, new ShareEffectDownloadListener(effect, adapter, actionCallback, request, bgEffectViewModel, channel));
    }

    // Each set bit in the mask drops the matching optional argument to null.
    public static void applyEffectAsync(LiveEffect effect, EffectListAdapter adapter, StickerEffectViewModel effectVM, DataChannel channel, LiveEffect parentEffect, Long startTime, EffectActionCallback actionCallback, BgEffectViewModel bgEffectViewModel, int i) {
        LiveEffect longEffect = (i & 16) != 0 ? null : parentEffect;
        Long longValue = (i & 32) != 0 ? null : startTime;
        EffectActionCallback effectActionCallback = (i & 64) != 0 ? null : actionCallback;
        BgEffectViewModel bgEffectViewModel2 = (i & 128) != 0 ? null : bgEffectViewModel;
        effectVM.RF2(new EffectApplyCallback2(bgEffectViewModel2, effectActionCallback, effectVM, adapter, effect, longEffect, channel, longValue), effect);
    }
}
