/*
 * Allows a broadcast receiver name only if EqualsUtils finds it equal to an entry in the shared
 * allow list's broadcastReceivers; isEnabled always reports true.
 */
package app.ui;

import com.ss.android.ugc.aweme.childhook.MajorComponentsAllowList;

import java.util.List;

public final class BroadcastReceiverAllowCheck implements ComponentAllowCheck {
    @Override
    public final boolean isAllowed(String str) {
        MajorComponentsAllowList majorComponentsAllowList = ComponentAllowListHolder.majorComponents;
        List list;
        // With no allow list or no receiver entries, every name is rejected.
        if (majorComponentsAllowList == null || (list = majorComponentsAllowList.broadcastReceivers) == null) {
            list = EmptyItemList.INSTANCE;
        }
        if (!list.isEmpty()) {
            for (String next : (List<String>) list) {
                if (EqualsUtils.isEqual(next, str)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
