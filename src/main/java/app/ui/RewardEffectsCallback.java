/*
 * Turns a reward-effects query response into stickers for the room's special sticker group and
 * publishes them on the data channel. Each reward effect's extra JSON, id, name, resource id and
 * hint feed one sticker, built with the response's URL prefixes. The group is republished after
 * every sticker, so observers see a growing list. A response with no effects publishes an empty
 * list instead, and a failed query publishes nothing.
 */
package app.ui;

import com.bytedance.android.live.effect.api.RoomStickerSpecialFetchSuccessChannel;
import com.bytedance.android.livesdk.model.Sticker;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.google.gson.JsonParser;
import com.google.gson.n;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IRewardEffectsListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.QueryRewardEffectsResponse;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Converts the queried reward effects into stickers and posts them to RoomStickerSpecialFetchSuccessChannel.
 */
public final class RewardEffectsCallback implements IRewardEffectsListener {

    public final WeakReference<DataChannel> channelRef;

    public RewardEffectsCallback(DataChannel channel) {
        this.channelRef = new WeakReference<>(channel);
    }

    @Override
    public final void onSuccess(Object o) {
        QueryRewardEffectsResponse response = (QueryRewardEffectsResponse) o;
        EffectDataFetcher source = EffectDataFetcher.INSTANCE;
        Reference<DataChannel> ref2 = channelRef;

        source.getClass();
        // This list accumulates across the loop, so each later post contains every sticker built
        // so far.
        List<Sticker> effectMap = new ArrayList<Sticker>();
        List<String> prefixes;
        // A null response or a missing url_prefix falls back to an empty prefix list, so
        // buildSticker always gets a non-null list.
        if (response == null || (prefixes = response.getUrl_prefix()) == null) {
            prefixes = new ArrayList<String>();
        }

        if (response != null) {
            List<Effect> rewardEffects = response.getReward_effects();
            if (rewardEffects != null && !rewardEffects.isEmpty()) {
                for (Effect effect : rewardEffects) {
                    try {
                        EffectDataFetcher source1 = EffectDataFetcher.INSTANCE;
                        new JsonParser();
                        n effectDetail = JsonParser.LIZIZ(effect.getExtra()).LJIILIIL();
                        // The string effect id is parsed into the numeric id that the sticker
                        // carries.
                        long id = CastLongProtector.parseLong(effect.getEffect_id());
                        String name = effect.getName();
                        String iconUri = effect.getResource_id();
                        source1.getClass();
                        Sticker data7 = EffectDataFetcher.buildSticker(effectDetail, prefixes, id, name, iconUri);
                        data7.content = effect.getHint();
                        effectMap.add(data7);
                        List<EffectGroup<Sticker>> list = new ArrayList<EffectGroup<Sticker>>();
                        String str3 = EffectConstants.createdSource;
                        // 248 is the mask of the constructor's default arguments
                        EffectGroup<Sticker> object2 = new EffectGroup("livestickerspecial", effectMap, "livestickerspecial", null, null, null, null, 248);
                        list.add(object2);
                        DataChannel channel = ref2.get();
                        if (channel != null) {
                            // Because posting happens inside the loop, three effects yield three
                            // posts holding one, two and then three stickers.
                            channel.putValue(RoomStickerSpecialFetchSuccessChannel.class, list);
                        } else {
                            channel = null;
                        }
                        ResultBox.constructor_impl(channel);
                    } catch (Throwable th) {
                        // A failure while building one sticker is caught and the loop moves on. If
                        // the second of three throws before being added, the posts carry one
                        // sticker and then two.
                        ResultBox.constructor_impl(new ResultFailure(th));
                    }
                }
                // Returning here skips the empty post below whenever at least one reward effect
                // was present, even if every sticker failed.
                return;
            }
        }

        DataChannel channel2 = ref2.get();
        if (channel2 != null) {
            // This is reached for a null response or for a null or empty reward list.
            channel2.putValue(RoomStickerSpecialFetchSuccessChannel.class, EmptyItemList.INSTANCE);
        }
    }

    /**
     * A failed query posts nothing to the channel.
     */
    @Override
    public final void onFailed(ExceptionResult result) {
    }
}
