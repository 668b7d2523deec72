/*
 * Builds analytics parameter maps for the guest invite panel and sends them through
 * LiveEventTracker. Each method starts with CommonParamsFiller's common fields. It then adds
 * link_id from the current multi-guest link session, the current user's id as guest_id and the
 * guest invite type, followed by its own event fields. The three methods repeat the same link-id
 * lookup inline.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.guestinvite.MultiGuestAsGuestInviteSheetFragment;
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcUserInfo;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.HashMap;
import java.util.Map;

public final class MultiGuestInviteTracker {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Sends a list-click event. friends_num and rank become decimal strings, and is_invited is "1"
     * or "0", or left out when null. extraParams go in last, so they overwrite any earlier key of
     * the same name; for example, an extra "rank" replaces the computed one.
     */
    public static void trackInviteClick(String actionType, String friendId, int friendsNum, int rank, Boolean isInvited, Map extraParams) {
        HashMap params = new HashMap();
        CommonParamsFiller.fillParams(null, params);
        params.put("action_type", actionType);
        LinkRoomController session = LiveInteractServices.getMultiGuestV3Service().getLinkSession();
        // Falls back to an empty string when there is no session, no RTC user info or no link mic
        // id. This way link_id is present in every event.
        String linkId = "";
        if (session != null) {
            RtcUserInfo rtcUserInfo = session.getRtcUserInfo();
            if (rtcUserInfo != null) {
                String linkMicId = rtcUserInfo.getLinkMicId();
                if (linkMicId != null) {
                    linkId = linkMicId;
                }
            }
        }
        params.put("link_id", linkId);
        params.put("guest_id", String.valueOf(UserService.getInstance().user().getCurrentUserId()));
        params.put("guest_invite_type", MultiGuestInviteUtils.getGuestInviteType());
        params.put("friend_id", friendId);
        params.put("friends_num", String.valueOf(friendsNum));
        params.put("rank", String.valueOf(rank));
        // Read from a static field of the sheet fragment, so it holds whatever that field contains
        // at call time.
        params.put("request_page", MultiGuestAsGuestInviteSheetFragment.cachedSource);
        if (isInvited != null) {
            params.put("is_invited", isInvited ? "1" : "0");
        }
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        LiveEventTracker.trackEvent("livesdk_multi_guest_invite_panel_list", params, null, true);
    }

    /**
     * Unlike the other two methods, this takes request_page from the caller and records no
     * action_type.
     */
    public static void trackPanelShow(int friendsNum, String requestPage) {
        HashMap params = new HashMap();
        CommonParamsFiller.fillParams(null, params);
        LinkRoomController session = LiveInteractServices.getMultiGuestV3Service().getLinkSession();
        String linkId = "";
        if (session != null) {
            RtcUserInfo rtcUserInfo = session.getRtcUserInfo();
            if (rtcUserInfo != null) {
                String linkMicId = rtcUserInfo.getLinkMicId();
                if (linkMicId != null) {
                    linkId = linkMicId;
                }
            }
        }
        params.put("link_id", linkId);
        params.put("guest_id", String.valueOf(UserService.getInstance().user().getCurrentUserId()));
        params.put("guest_invite_type", MultiGuestInviteUtils.getGuestInviteType());
        params.put("friends_num", String.valueOf(friendsNum));
        params.put("request_page", requestPage);
        LiveEventTracker.trackEvent("livesdk_multi_guest_invite_panel_show", params, null, true);
    }

    /**
     * Adds only the action type beyond the shared fields, with no friend, rank or page data.
     */
    public static void trackPersonalManage(String actionType) {
        HashMap params = new HashMap();
        CommonParamsFiller.fillParams(null, params);
        params.put("action_type", actionType);
        LinkRoomController session = LiveInteractServices.getMultiGuestV3Service().getLinkSession();
        String linkId = "";
        if (session != null) {
            RtcUserInfo rtcUserInfo = session.getRtcUserInfo();
            if (rtcUserInfo != null) {
                String linkMicId = rtcUserInfo.getLinkMicId();
                if (linkMicId != null) {
                    linkId = linkMicId;
                }
            }
        }
        params.put("link_id", linkId);
        params.put("guest_id", String.valueOf(UserService.getInstance().user().getCurrentUserId()));
        params.put("guest_invite_type", MultiGuestInviteUtils.getGuestInviteType());
        LiveEventTracker.trackEvent("livesdk_multi_guest_personal_manage_panel", params, null, true);
    }
}
