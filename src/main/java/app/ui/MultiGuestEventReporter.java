/*
 * Builds and sends analytics for multi-guest apply panels. buildApplyParams turns the panel type,
 * the still-in-line apply list, an optional invite list and a sub-panel label into "0"/"1" flags
 * and counts. report picks the entrance labels from the panel type and passes those parameters to
 * ApplyStatsReporter. Two further helpers log a pop-up action and a live-show entry with common
 * parameters.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.GuestApplyStillInLineResponse;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicApplyHangupSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MultiGuestEventReporter {

    public static Map<String, String> buildApplyParams(ApplyPanelType applyPanelType, List<GuestApplyStillInLineResponse.GuestApplyItem> list, String str, List<? extends GuestApplyStillInLineResponse.GuestApplyItem> list2) {
        int i;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String str2 = "0";
        // Only SHARE_PANEL reports "0"; every other value, null included, reports "1", since the
        // check is a plain reference comparison.
        String str3 = applyPanelType == ApplyPanelType.SHARE_PANEL ? str2 : "1";
        linkedHashMap.put("is_allow_applying", str3);
        if (list != null) {
            i = list.size();
        } else {
            i = 0;
        }
        // A null list counts as zero, and the flag becomes "1" once the count reaches the
        // configured maximum, e.g. 3 items with a maximum of 3 gives "1".
        linkedHashMap.put("is_up_to_request_limit", i >= LinkMicApplyHangupSetting.getMaxApplyCount() ? "1" : str2);
        linkedHashMap.put("apply_room_in_line_num", String.valueOf(list != null ? list.size() : 0));
        // This key is left out entirely when list2 is null, unlike the apply count, which falls
        // back to "0".
        if (list2 != null) {
            linkedHashMap.put("invite_room_in_line_num", String.valueOf(list2.size()));
        }
        linkedHashMap.put("sub_apply_panel_type", str);
        // "1" when any still-in-line application has already been accepted
        String str4 = str2;
        // The scan stops at the first match; a null or empty list leaves "0".
        if (list != null) {
            Iterator<GuestApplyStillInLineResponse.GuestApplyItem> it = list.iterator();
            while (it.hasNext()) {
                GuestApplyStillInLineResponse.GuestApplyItem next = it.next();
                if (next.status == 1) {
                    str4 = "1";
                    break;
                }
            }
        }
        linkedHashMap.put("is_apply_room_in_line_accepted", str4);
        Integer num = EffectSelectionHolder.getInstance().applyingFlag;
        // The value is "1" only when the shared applying flag is exactly 1; null or any other
        // value gives "0".
        linkedHashMap.put("is_applying", (num == null || num.intValue() != 1) ? str2 : "1");
        return linkedHashMap;
    }

    public static void report(ApplyPanelType applyPanelType, List<GuestApplyStillInLineResponse.GuestApplyItem> list, List<? extends GuestApplyStillInLineResponse.GuestApplyItem> list2, DataChannel dataChannel, String str) {
        String str2;
        String str3;
        // The panel type must be non-null here, because a switch on a null enum throws
        // NullPointerException.
        switch (applyPanelType) {
            case SHARE_PANEL:
                str3 = "liveHome";
                str2 = "shareIcon";
                break;
            case BUBBLE_ABOVE_MULTI:
            case BUBBLE_ABOVE_SHARE:
                str3 = "liveHome";
                str2 = "multiguestBubble";
                break;
            default:
                str2 = null;
                str3 = null;
                break;
        }
        // Any non-null str replaces the source label with "inviteBubble" but keeps the page label,
        // e.g. SHARE_PANEL with str set reports liveHome and inviteBubble; unlisted types report
        // only inviteBubble, with a null page.
        if (str != null) {
            str2 = "inviteBubble";
        }
        // The sub-panel label is fixed to still_in_line, and str affects only the source label,
        // not the parameter map.
        ApplyStatsReporter.report(0, 0, null, null, dataChannel, str3, str2, buildApplyParams(applyPanelType, list, "still_in_line", list2), 15);
    }

    public static void reportAlveVexPopUp(String str, String str2) {
        HashMap hashMap = new HashMap();
        // Common parameters are filled without a room before the action type and push status are
        // added.
        CommonParamsFiller.fill(null, hashMap);
        hashMap.put("event_action_type", str);
        hashMap.put("live_inner_push_status", str2);
        EventTracker.logEvent("livesdk_multi_live_inner_push_open_pop_up", hashMap, null, true);
    }

    public static void reportLiveShow(String str) {
        HashMap hashMap = new HashMap();
        CommonParamsFiller.fill(null, hashMap);
        hashMap.put("enter_method", str);
        // Only enter_method varies; enter_from_merge is always live_detail.
        hashMap.put("enter_from_merge", "live_detail");
        EventTracker.logEvent("livesdk_live_show", hashMap, null, true);
    }
}
