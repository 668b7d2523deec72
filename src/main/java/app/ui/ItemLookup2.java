/*
 * Finds an item by tab id and item id in the controller's data source, first in the tab's list and
 * then in a fallback list. A tab hit returns that list, the index and the item at it. A fallback
 * hit returns the sibling item of the element found. The result is null when that sibling is
 * absent or neither search matches.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Pair;

public final class ItemLookup2 {
    public static ItemLookupResult findItem(ContainerController containerController, String str, String str2) {
        Pair<Integer, List<LynxItemVo>> findInTab = containerController.getDataSource().findInTab(str, str2);
        int intValue = findInTab.getFirst().intValue();
        List<LynxItemVo> second = findInTab.getSecond();
        // -1 is the not-found index for both searches.
        if (intValue != -1) {
            return new ItemLookupResult(second, intValue, (LynxItemVo) ListProtector.get(second, intValue));
        }
        Pair<Integer, List<LynxItemVo>> findInFallback = containerController.getDataSource().findInFallback(str, str2);
        int intValue2 = findInFallback.getFirst().intValue();
        List<LynxItemVo> second2 = findInFallback.getSecond();
        if (intValue2 != -1) {
            LynxItemVo lynxItemVo = ((LynxItemVo) ListProtector.get(second2, intValue2)).siblingItem;
            if (lynxItemVo != null) {
                return new ItemLookupResult(second2, intValue2, lynxItemVo);
            }
        }
        return null;
    }
}
