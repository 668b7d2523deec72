/*
 * Sends the showdown entrance click event, merging parameters filled by
 * MultiGuestV3ComponentLoader with action type click, position multi_tool and the current layout
 * id.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;

import java.util.HashMap;

public final class MultiGuestShowdownEntranceReporter {
    public static final int DEFAULT = 0;

    public static void reportShowdownEntranceClick() {
        HashMap hashMap = new HashMap();
        MultiGuestV3ComponentLoader.fill(null, hashMap);
        EventLogBuilder key = LiveEventFactory.createEvent("livesdk_multi_anchor_guest_showdown_entrance");
        key.putAllParams(hashMap);
        key.putKey("click", "action_type");
        MultiGuestDataHolder multiGuestDataHolder = CataloguePageState.dataHolder;
        boolean z = true;
        // is_guest_connection is 1 only when the shared data holder exists and reports at least
        // one linked guest; a null holder gives 0.
        if (multiGuestDataHolder == null || multiGuestDataHolder.linkedGuestNum <= 0) {
            z = false;
        }
        key.putValue(z ? 1 : 0, "is_guest_connection");
        key.putValue(LayoutStateHelper.getCurrentLayoutId(), "layout_id");
        key.putKey("multi_tool", "position");
        key.send();
    }
}
