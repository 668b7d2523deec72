/*
 * Flags a slot whose retouch items set any parameter to a nonzero value, returning a result
 * carrying 3. A slot with no retouch items, or whose items hold only zero values or empty pair
 * lists, yields an empty result.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Pair;

public final class NonZeroPairChecker implements SlotValidator {
    
    @Override
    public FunctionHintState validate(NLETrackSlot slot) {
        ArrayList<ApplyBeautyItemParams> retouchItems = (ArrayList<ApplyBeautyItemParams>) TimelineQueries.getRetouchFilterItems(slot);
        if (retouchItems.isEmpty()) {
            return ResultFactory.createEmpty();
        }
        
        retouchItems = (ArrayList<ApplyBeautyItemParams>) TimelineQueries.getRetouchFilterItems(slot);
        if (retouchItems.isEmpty()) {
            return ResultFactory.createEmpty();
        }
        
        Iterator<ApplyBeautyItemParams> beautyIter = retouchItems.iterator();
        while (beautyIter.hasNext()) {
            ApplyBeautyItemParams params = beautyIter.next();
            ArrayList<Pair<String, Integer>> pairs = params.resParam.pairs;
            
            // An empty pair list contributes nothing, and the loop moves on to the next item.
            if (pairs instanceof Collection && pairs.isEmpty()) {
                // Empty collection - skip
            } else {
                // Each pair's second element is unboxed, and the first nonzero one, such as 15,
                // ends the scan at once.
                Iterator<Pair<String, Integer>> pairIter = pairs.iterator();
                while (pairIter.hasNext()) {
                    Pair<String, Integer> pair = pairIter.next();
                    int value = pair.getSecond().intValue();
                    if (value != 0) {
                        return ResultFactory.createResult(null, null, 3);
                    }
                }
            }
        }
        
        return ResultFactory.createEmpty();
    }
}
