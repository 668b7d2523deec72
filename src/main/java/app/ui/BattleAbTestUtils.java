/*
 * Looks up the group of the first A/B test entry whose type matches the requested one. It returns
 * null when the test list is absent or when no entry has that type.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.match.BattleABTest;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleABTestList;

import java.util.Iterator;
import java.util.List;

public final class BattleAbTestUtils {


    public static final Integer getAbTestGroup(BattleABTestList battleABTestList, int type) {
        List<BattleABTest> tmp = battleABTestList.abTestList;
        // A null list returns null at once; an empty list reaches the same null through the loop.
        if (tmp == null) return null;
        Object result = null;
        Iterator iterator = tmp.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (((BattleABTest) item).abTestType == type) {
                result = item;
                // Breaking here keeps the first match, so later entries with the same type are
                // ignored.
                break;
            }
        }
        return result == null ? null : ((BattleABTest) result).group;
    }
}
