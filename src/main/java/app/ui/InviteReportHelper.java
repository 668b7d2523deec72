/*
 * Builds tracking data for a single invitee. buildInviteReportParams classifies the invitee from
 * the invite response and returns three lower-cased string parameters. isRoomViewer makes the same
 * room-viewer check on its own and falls back to a caller-supplied default.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.linkcore.InviteResponse;
import com.bytedance.android.livesdk.model.message.linkcore.Player;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

import alrelin.linkmic.controller.InviteResultInfo;

import webcast.data.multilive_biz.BizInviteResponse;

public final class InviteReportHelper {
    /**
     * Returns a map with the entry type, the execute path and an invitee type, where the invitee
     * type is one of "room_viewer", "outroom_friend", "outroom_recommend_user" or "".
     */
    public static final Map<String, String> buildInviteReportParams(long userId, InviteExecuteResult result) {
        InviteResponse inviteResponse = result.inviteRsp;
        InviteResultInfo matchedInfo = null;
        String inviteeUserType;
        // The labelled block lets the "room_viewer" result skip the friend-list and action-type-1
        // checks below.
        resolveUserType:
        {
            if (inviteResponse != null) {
                List<InviteResultInfo> inviteResultList = inviteResponse.inviteResultList;
                if (inviteResultList != null) {
                    // Only the first entry whose player uid equals userId is used; entries with a
                    // null player are skipped.
                    for (InviteResultInfo info : inviteResultList) {
                        Player player = info.player;
                        if (player != null && player.uid == userId) {
                            matchedInfo = info;
                            break;
                        }
                    }
                    // action type 0: the invitee was watching in the room
                    if (matchedInfo != null && matchedInfo.actionType == 0) {
                        inviteeUserType = "room_viewer";
                        break resolveUserType;
                    }
                }
            }
            // The friend list takes priority over action type 1. A uid that is in
            // friendInviteeUids and also has action type 1 is reported as "outroom_friend".
            InviteResponse response = result.inviteRsp;
            BizInviteResponse multiGuestRespExtra;
            BizInviteResponse.ResponseData data;
            List<Long> friendInviteeUids;
            if (response != null && (multiGuestRespExtra = response.multiGuestRespExtra) != null
                    && (data = multiGuestRespExtra.data) != null && (friendInviteeUids = data.friendInviteeUids) != null
                    && friendInviteeUids.contains(userId)) {
                inviteeUserType = "outroom_friend";
            } else {
                // An empty string is used when nothing matches, including when inviteRsp is null.
                inviteeUserType = matchedInfo != null && matchedInfo.actionType == 1 ? "outroom_recommend_user" : "";
            }
        }
        Pair[] pairs = new Pair[3];
        // Locale.ROOT makes the lower-casing independent of the device locale; for example an enum
        // name FOO_BAR becomes foo_bar on every device.
        Locale locale = Locale.ROOT;
        pairs[0] = new Pair<>("invite_entry_type", result.entryType.name().toLowerCase(locale));
        pairs[1] = new Pair<>("invite_execute_path", result.executePath.name().toLowerCase(locale));
        pairs[2] = new Pair<>("invitee_user_type", inviteeUserType);
        return MapUtils.mapOf(pairs);
    }

    /**
     * Returns whether the first entry matching userId has action type 0. A null list or no
     * matching uid gives defaultValue instead.
     */
    public static final boolean isRoomViewer(long userId, List infos, boolean defaultValue) {
        if (infos != null) {
            Iterator iterator = infos.iterator();
            Object found;
            Player player;
            // Entries are cast to InviteResultInfo, so the raw list must contain only that type;
            // the loop stops at the first player whose uid matches.
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
                player = ((InviteResultInfo) found).player;
            } while (player == null || player.uid != userId);
            InviteResultInfo info = (InviteResultInfo) found;
            if (info != null) {
                return info.actionType == 0;
            }
            return defaultValue;
        }
        return defaultValue;
    }
}
