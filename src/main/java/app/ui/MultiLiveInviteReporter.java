/*
 * Sends two tracking events about the multi-host challenge entrance. Both fill the common
 * parameters first and then add the guest count, the host label and the link id list. The guest
 * count is taken from PreviewSourceHolder.currentHolder and falls back to 0 when no holder is set.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;

import java.util.HashMap;

public final class MultiLiveInviteReporter {
    public static final int ZERO = 0;

    /**
     * isClick decides the action type. A click is logged without is_first_show; a show is logged
     * with it as "1" or "0".
     */
    public static void reportChallengeEntranceShow(String multiHostLabel, boolean isFirstShow, boolean isClick) {
        HashMap logMap = new HashMap<>();
        CommonParamsFiller.fill(null, logMap);
        logMap.put("link_id_list", PairUtils2.linkIdList());
        MultiGuestDataHolder holder = PreviewSourceHolder.currentHolder;
        // The count is sent as a string; for example, 3 linked guests gives "3".
        logMap.put("guest_cnt", String.valueOf(holder != null ? holder.linkedGuestNum : 0));
        logMap.put("multi_host_label", multiHostLabel);
        logMap.put("link_id_list", PairUtils2.linkIdList());
        if (isClick) {
            logMap.put("action_type", "click");
        } else {
            logMap.put("action_type", "show");
            logMap.put("is_first_show", isFirstShow ? "1" : "0");
        }
        EventLogBuilder params = LiveEventFactory.createEvent("livesdk_multi_anchor_host_challenge_entrance");
        params.putAllParams(logMap);
        params.send();
    }

    /**
     * isRedDot selects show_type: true gives "red_dot" and false gives "guide_bubble".
     */
    public static void reportChallengeGuideShow(String multiHostLabel, boolean isRedDot) {
        HashMap logMap = new HashMap<>();
        CommonParamsFiller.fill(null, logMap);
        logMap.put("show_type", isRedDot ? "red_dot" : "guide_bubble");
        MultiGuestDataHolder holder = PreviewSourceHolder.currentHolder;
        logMap.put("guest_cnt", String.valueOf(holder != null ? holder.linkedGuestNum : 0));
        logMap.put("multi_host_label", multiHostLabel);
        logMap.put("link_id_list", PairUtils2.linkIdList());
        EventLogBuilder params = LiveEventFactory.createEvent("livesdk_multi_anchor_host_challenge_entrance_guide");
        params.putAllParams(logMap);
        params.send();
    }
}
