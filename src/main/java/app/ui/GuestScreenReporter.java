/*
 * Builds and sends analytics events for the anchor enlarging, cancelling and changing guest or
 * anchor screens. Each method fills a fresh string map with its own keys. It then adds the count
 * of linked users from the multi-guest service, the shared pairs and the common params. Finally it
 * hands the map to EventTracker under a fixed event name.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

import java.util.HashMap;
import java.util.Map;

/**
 * 主播大小屏相关统计上报
 * 包含: 大屏切换/点击大屏图标/取消大屏/更换大屏
 */
public final class GuestScreenReporter {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Reports a tap on the enlarge icon. interactId goes under enlarge_type, enlargeType under
     * action_type and position under to_user_type. request_page is added only when enterFrom is
     * non-null.
     */
    public static void reportEnlargeGuestScreenIcon(int interactId, String anchorId,
                                                    String guestId, String enlargeType, String position, String enterFrom) {

        Map<String, String> paramsMap = new HashMap<>();
        //当前主播uid
        paramsMap.put("anchor_id", anchorId);
        if (enterFrom != null) {
            paramsMap.put("request_page", enterFrom);
        }
        //嘉宾uid
        paramsMap.put("guest_id", guestId);
        paramsMap.put("enlarge_type", String.valueOf(interactId));
        MultiGuestV3Service service = LiveInteractServices.getMultiGuestV3Service();
        // Counts linked users through the service fetched just above. The same count step is
        // repeated in each report method.
        paramsMap.put("connected_guest_cnt", String.valueOf(MultiGuestUtils.countLinkedUsers(service)));
        PairUtils.addPairs(paramsMap);
        CommonParamsFiller.fill(null, paramsMap);
        // These are set after the fillers run, so if the fillers wrote the same keys, HashMap.put
        // makes these values replace theirs.
        paramsMap.put("to_user_type", position);
        paramsMap.put("action_type", enlargeType);
        ExtraParamsFiller.fill(paramsMap);
        EventTracker.track("livesdk_anchor_enlarge_guest_screen_icon", paramsMap, null, true);
    }

    /**
     * Reports cancelling the enlarged screen for user. A null user gives an empty guest_id and the
     * text "null" as anchor_relationship.
     */
    public static void reportCanceledEnlargeGuestScreen(User user) {
        Map<String, String> paramsMap = new HashMap<>();
        // Long.valueOf(...).toString() turns the numeric id into decimal text, e.g. id 42 becomes
        // "42".
        String guestId = user != null ? Long.valueOf(user.getId()).toString() : null;
        paramsMap.put("guest_id", guestId == null ? "" : guestId);

        Long followStatus = user != null && user.getFollowInfo() != null ? user.getFollowInfo().getFollowStatus() : null;
        // String.valueOf on a null Long yields the text "null", so a missing user or missing
        // follow info is sent as that string.
        paramsMap.put("anchor_relationship", String.valueOf(followStatus));

        MultiGuestV3Service service = LiveInteractServices.getMultiGuestV3Service();
        paramsMap.put("connected_guest_cnt", String.valueOf(MultiGuestUtils.countLinkedUsers(service)));
        PairUtils.addPairs(paramsMap);
        CommonParamsFiller.fill(null, paramsMap);
        EventTracker.track("livesdk_anchor_canceled_enlarge_guest_screen", paramsMap, null, true);
    }

    /**
     * Reports a successful guest screen change. As in the enlarge event, interactId is written
     * under enlarge_type.
     */
    public static void reportChangeGuestScreenSuccess(int interactId, String guestId, String changeType) {
        Map<String, String> paramsMap = new HashMap<>();

        paramsMap.put("guest_id", guestId);

        paramsMap.put("change_type", changeType);

        paramsMap.put("enlarge_type", String.valueOf(interactId));
        MultiGuestV3Service service = LiveInteractServices.getMultiGuestV3Service();
        paramsMap.put("connected_guest_cnt", String.valueOf(MultiGuestUtils.countLinkedUsers(service)));
        PairUtils.addPairs(paramsMap);
        CommonParamsFiller.fill(null, paramsMap);
        EventTracker.track("livesdk_anchor_change_guest_screen_success", paramsMap, null, true);
    }

    /**
     * Has the same fields as the guest variant except guest_id, and is sent under the anchor event
     * name.
     */
    public static void reportChangeAnchorScreenSuccess(int interactId, String changeType) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("change_type", changeType);
        paramsMap.put("enlarge_type", String.valueOf(interactId));
        MultiGuestV3Service service = LiveInteractServices.getMultiGuestV3Service();
        paramsMap.put("connected_guest_cnt", String.valueOf(MultiGuestUtils.countLinkedUsers(service)));
        PairUtils.addPairs(paramsMap);
        CommonParamsFiller.fill(null, paramsMap);
        EventTracker.track("livesdk_anchor_change_anchor_screen_success", paramsMap, null, true);
    }
}
