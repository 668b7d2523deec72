/*
 * Reports a slot's magic effect icon, read from its ep_magic_effect_icon_url extra, in a result
 * carrying 2. Only when the ep_magic_resource_id extra has text must the slot also hold a magic
 * video effect or magic filter; lacking both gives an empty result.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEFilter;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect;

import java.util.Iterator;

public final class MagicEffectChecker implements SlotValidator {
    
    @Override
    public FunctionHintState validate(NLETrackSlot slot) {
        // Find magic effects
        NLEVideoEffect magicEffect = null;
        // Only presence matters, so each search stops at the first match, and the found objects
        // are used for nothing else.
        Iterator<NLEVideoEffect> effIter = slot.LJJIIJZLJL().iterator();
        while (effIter.hasNext()) {
            NLEVideoEffect eff = effIter.next();
            if (TimelineUtils.isMagicEffect(eff)) {
                magicEffect = eff;
                break;
            }
        }
        
        // Find magic filters
        NLEFilter magicFilter = null;
        Iterator<NLEFilter> filterIter = slot.LJIJI().iterator();
        while (filterIter.hasNext()) {
            NLEFilter filter = filterIter.next();
            if (TimelineUtils.isMagicFilter(filter)) {
                magicFilter = filter;
                break;
            }
        }
        
        // Check extras
        String extra1 = slot.getExtra("ep_magic_resource_id");
        String extra2 = slot.getExtra("ep_magic_effect_icon_url");
        
        // An empty resource id returns the icon extra directly and skips the presence check.
        if (StringUtils13.isEmptyText(extra1)) {
            return ResultFactory.createResult(extra2, null, 2);
        }
        
        if (magicEffect == null && magicFilter == null) {
            return ResultFactory.createEmpty();
        }
        
        return ResultFactory.createResult(extra2, null, 2);
    }
}
