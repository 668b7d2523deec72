/*
 * Picks an icon URL for a slot. The first video effect that is not a magic effect wins; otherwise
 * the first composer filter tagged with a non-blank effect category is used. The chosen node's
 * icon_url extra, possibly null, goes into a result carrying 2. With neither kind present, the
 * result is empty.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEFilter;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect;

import java.util.AbstractList;
import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class EffectCategoryChecker implements SlotValidator {
    
    @Override
    public FunctionHintState validate(NLETrackSlot slot) {
        // Find effects that are not magic effects
        AbstractList<NLEVideoEffect> effects = slot.LJJIIJZLJL();
        ArrayList<NLEVideoEffect> non360Effects = new ArrayList<NLEVideoEffect>();
        for (NLEVideoEffect eff : effects) {
            if (!TimelineUtils.isMagicEffect(eff)) {
                non360Effects.add(eff);
            }
        }
        
        // Find filters with composer filter and category
        AbstractList<NLEFilter> allFilters = slot.LJIJI();
        ArrayList<NLEFilter> categoryFilters = new ArrayList<NLEFilter>();
        
        for (NLEFilter filter : allFilters) {
            // A null filter passes null to the conversion, and a filter is kept only when its
            // payload converts to a composer filter.
            NLESegmentComposerFilter composerFilter = NLESegmentComposerFilter.LJIILJJIL(
                filter != null ? filter.LIZJ() : null
            );
            
            if (composerFilter != null) {
                String category = filter.getExtra("editor_pro_effect_category");
                // isBlank XOR true is simply not-blank, so whitespace-only categories such as "  "
                // are rejected along with null.
                if (category != null && StringsKt.isBlank(category) ^ true) {
                    categoryFilters.add(filter);
                }
            }
        }
        
        // Prioritize non-magic effects
        if (!non360Effects.isEmpty()) {
            // The order of these two checks sets priority: a non-magic effect wins over any
            // category filter, even one that appears earlier in the slot.
            NLENode firstEffect = ListUtils17.first(non360Effects);
            String iconUrl = firstEffect != null ? firstEffect.getExtra("icon_url") : null;
            return ResultFactory.createResult(iconUrl, null, 2);
        }
        
        // Then check category filters
        if (!categoryFilters.isEmpty()) {
            NLENode firstFilter = ListUtils17.first(categoryFilters);
            String iconUrl = firstFilter != null ? firstFilter.getExtra("icon_url") : null;
            return ResultFactory.createResult(iconUrl, null, 2);
        }
        
        return ResultFactory.createEmpty();
    }
}
