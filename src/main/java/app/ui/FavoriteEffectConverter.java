/*
 * Converts a favorites response into one effect category for a fixed panel id and name. The main
 * list and the collected list are both converted, stamped with the panel and tagged with type 1.
 * Only the main list also records each item's original index and is rearranged by
 * ComposerConfigUtils. A time-based setting can drop newer effects from both lists, and the two
 * results are bound together before being wrapped in the category.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.effect.LiveEffectNewEffectReverseSetting;
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectNewEffectReverseTimeSetting;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.net.FetchFavoriteListResponse;

import java.util.ArrayList;
import java.util.List;

import X._01x5;
import X._0o4L;
import X._0zQS;
import X._0zQT;

public final class FavoriteEffectConverter {
    public final String panelId;
    public final String panelName;

    public FavoriteEffectConverter(String str, String str2) {
        this.panelId = str;
        this.panelName = str2;
    }

    /**
     * Keeps every effect when the reverse setting is off; when it is on, keeps only effects
     * created before the threshold. With a threshold of 1000, an effect created at 999 passes and
     * one created at 1000 is dropped.
     */
    public static Iterable<LiveEffect> filterNewEffects(Iterable<LiveEffect> iterable) {
        ArrayList<LiveEffect> arrayList = new ArrayList<>();
        for (LiveEffect element : iterable) {
            if (!(LiveEffectNewEffectReverseSetting.INSTANCE.enable() && (!LiveEffectNewEffectReverseSetting.INSTANCE.enable() || (element).getCreateTime() >= LiveEffectNewEffectReverseTimeSetting.INSTANCE.getValue()))) {
                arrayList.add(element);
            }
        }
        return arrayList;
    }

    public final EffectCategory2<LiveEffect> convertResponse(FetchFavoriteListResponse response) {
        List<Effect> list = null;
        List<Effect> effects;
        // A null response yields null for both lists, which convertEffects replaces with the
        // fallback list.
        if (response != null) {
            effects = response.getEffects();
            list = response.getCollectEffects();
        } else {
            effects = null;
        }
        return this.convertEffects(effects, list);
    }

    public final EffectCategory2<LiveEffect> convertEffects(List<? extends Effect> list, List<? extends Effect> list2) {
        ComposerTrace.setScene("Sticker");
        StringBuilder sb = StringBuilderCache.acquire();
        sb.append("performing sticker convert. panel: ");
        sb.append(this.panelName);
        StringBuilderCache.build(sb);
        ComposerTrace.message = "";
        List list4;
        if (list != null) {
            List<LiveEffect> arrayList = new ArrayList<>(_01x5.LJIJJ(list, 10));
            int i = 0;
            for (Effect next2 : list) {
                int position3 = i + 1;
                if (i < 0) {
                    _0zQS.LJIJI();
                    throw null;
                }
                LiveEffect liveEffectApply = EffectConverter.convert(next2);
                liveEffectApply.setPanelId(this.panelId);
                liveEffectApply.setPanelName(this.panelName);
                // The index is set before filtering and rearranging, so the final list keeps each
                // effect's original position even with gaps or a new order.
                liveEffectApply.setIndex(i);
                EffectTypeChecker.tagType(1, liveEffectApply);
                arrayList.add(liveEffectApply);
                i = position3;
            }
            list4 = _0zQT.LLFFF(ComposerConfigUtils.arrangeEffects(filterNewEffects(arrayList)));
            if (list4 == null) {
                list4 = _0o4L.INSTANCE;
            }
        } else {
            list4 = _0o4L.INSTANCE;
        }
        List collectList;
        if (list2 != null) {
            List<LiveEffect> arrayList3 = new ArrayList<>(_01x5.LJIJJ(list2, 10));
            for (Effect next3 : list2) {
                LiveEffect liveEffectApply2 = EffectConverter.convert(next3);
                liveEffectApply2.setPanelId(this.panelId);
                liveEffectApply2.setPanelName(this.panelName);
                // Collected effects get no index, unlike the main list.
                EffectTypeChecker.tagType(1, liveEffectApply2);
                arrayList3.add(liveEffectApply2);
            }
            collectList = _0zQT.LLFFF(filterNewEffects(arrayList3));
            if (collectList == null) {
                collectList = _0o4L.INSTANCE;
            }
        } else {
            collectList = _0o4L.INSTANCE;
        }
        // Runs after both lists are final, so the binding sees the filtered and arranged main list
        // alongside the filtered collected list.
        ComposerConfigUtils.bindEffects(list4, collectList, this.panelName);
        return new EffectCategory2<>(this.panelId, list4, this.panelName, "", "", "", collectList, 128);
    }
}
