/*
 * Flattens a channel response into a map of EffectHint values keyed by each effect's effect_key
 * extra, walking every category and every effect in it. Insertion order follows the response
 * order.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.effectcreator.models.EffectHint;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class EffectHintMapper extends ChannelConverter {
    @Override
    public final Object convert(EffectChannelResponse effectChannelResponse) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator<EffectCategoryResponse> it = effectChannelResponse.getCategory_responses().iterator();
        while (it.hasNext()) {
            for (Effect effect : it.next().getTotal_effects()) {
                // The hint_key extra is the gate: an empty value skips the effect entirely.
                String extraValue = ChannelResponseUtils.getExtraValue(this, effect.getExtra(), "hint_key");
                if (extraValue.length() != 0) {
                    String extraValue2 = ChannelResponseUtils.getExtraValue(this, effect.getExtra(), "effect_key");
                    List<String> urlList = effect.getHint_icon().getUrlList();
                    List<String> urlList2 = effect.getHint_file().getUrlList();
                    String hint = effect.getHint();
                    // Icon and file URLs take the first entry of their lists, or "" when a list is
                    // empty.
                    String iconUrl = !urlList.isEmpty() ? (String) ListProtector.get(urlList, 0) : "";
                    Integer valueOf = Integer.valueOf(effect.getHint_file_format());
                    // A repeated effect_key replaces the earlier hint but keeps the earlier key's
                    // position, e.g. keys a, b, a give order a, b with the second a's hint.
                    linkedHashMap.put(extraValue2, new EffectHint(extraValue, extraValue2, hint, iconUrl, !urlList2.isEmpty() ? (String) ListProtector.get(urlList2, 0) : "", valueOf.intValue()));
                }
            }
        }
        return linkedHashMap;
    }
}
