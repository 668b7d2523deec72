/*
 * Turns the random-match content of an incoming LinkMessage into an "invite_team_pair"
 * InviteRequest. If the content is missing, the request carries zero room, user and channel ids
 * and an empty match id instead of failing.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.linkmic.MtCoHostInviteTimeOutSetting;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.linker.random_linkmic_message.LinkerRandomMatchContent;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InviteTeamPairRequestBuilder implements JoinRequestBuilder {

    /**
     * str becomes the "session_id" entry.
     */
    @Override
    public InviteRequest buildRequest(LinkMessage linkMessage, String str) {
        LinkerRandomMatchContent linkerRandomMatchContent = linkMessage.randomMatchContent;
        // Each id falls back to 0 on its own: no content, or content with a null user, leaves that
        // id at 0.
        long roomId = linkerRandomMatchContent != null ? linkerRandomMatchContent.roomId : 0;
        long userId = 0;
        long innerChannelId = linkerRandomMatchContent != null ? linkerRandomMatchContent.innerChannelId : 0;
        User user = linkerRandomMatchContent != null ? linkerRandomMatchContent.user : null;
        if (user != null) {
            userId = user.getId();
        }
        String matchId = linkerRandomMatchContent != null ? linkerRandomMatchContent.matchId : null;
        if (matchId == null) {
            matchId = "";
        }
        // invite_type starts as the InviteType2.DEFAULT code. Because sourceType is boxed from an
        // int and so is never null, ModeResolver2 replaces it whenever content exists.
        int code = InviteType2.DEFAULT.code;
        LinkerRandomMatchContent linkerRandomMatchContent2 = linkMessage.randomMatchContent;
        Integer sourceType;
        if (linkerRandomMatchContent2 != null && (sourceType = (Integer) (int) linkerRandomMatchContent2.sourceType) != null) {
            code = ModeResolver2.resolve(sourceType).code;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("vendor", 12);
        hashMap.put("sec_to_user_id", "");
        hashMap.put("invite_type", code);
        hashMap.put("match_type", 1);
        // The same match id is sent as both "algo_request_id" and "match_id".
        hashMap.put("algo_request_id", matchId);
        hashMap.put("session_id", str);
        hashMap.put("match_id", matchId);

        long inviteTimeout = MtCoHostInviteTimeOutSetting.INSTANCE.getValue();
        List<String> singletonList = Collections.singletonList("invite_team_pair");
        // The first argument is 0, where the join builder passes 1, and the fifth is 0L where the
        // join builder passes the group channel id. The timeout is read from
        // MtCoHostInviteTimeOutSetting on every build.
        return new InviteRequest(0, roomId, userId, innerChannelId, 0L, inviteTimeout, null, hashMap, "invite_team_pair", singletonList, 64);
    }
}
