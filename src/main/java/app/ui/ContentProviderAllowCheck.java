/*
 * Allows a content provider name only if EqualsUtils finds it equal to an entry in the shared
 * allow list's contentProviders; isInit always returns true.
 */
package app.ui;

import com.ss.android.ugc.aweme.childhook.MajorComponentsAllowList;

import java.util.List;

public final class ContentProviderAllowCheck implements ProviderAllowCheck {
    @Override
    public final boolean isAllowed(String str) {
        MajorComponentsAllowList majorComponentsAllowList = ComponentAllowListHolder.majorComponents;
        List list;
        // Missing lists fall back to EmptyItemList, so the loop finds nothing and the method
        // returns false.
        if (majorComponentsAllowList == null || (list = majorComponentsAllowList.contentProviders) == null) {
            list = EmptyItemList.INSTANCE;
        }
        for (String next : (List<String>) list) {
            if (EqualsUtils.isEqual(next, str)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isInit() {
        return true;
    }
}
