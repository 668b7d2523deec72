/*
 * Maps join-group wire content into multi-host model objects. toMHJoinBizContent copies nine
 * fields, storing tag as tagV2 and joinGroupMsgExtra as bizExtra, and returns a blank object for
 * null input. toInviterRivalExtra always returns a new object, filling 0, false or null defaults
 * when the rival extra is null.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.core.model.MHJoinBizContent;
import com.bytedance.android.livesdk.model.message.linker.invite_message.InviterRivalExtra;

import webcast.im.JoinGroupBizContent;
import webcast.im.JoinGroupMessageExtra;

public final class JoinMessageConverter {

    public static final int defaultValue = 0;

    public static MHJoinBizContent toMHJoinBizContent(JoinGroupBizContent content) {
        MHJoinBizContent bizContent = new MHJoinBizContent();
        // A null source returns the freshly built object with its default fields rather than null.
        if (content == null) return bizContent;
        bizContent.fromRoomAgeRestricted = content.fromRoomAgeRestricted;
        bizContent.fromTag = content.fromTag;
        bizContent.tagV2 = content.tag;
        bizContent.dialog = content.dialog;
        bizContent.punishInfo = content.punishInfo;
        bizContent.bizExtra = content.joinGroupMsgExtra;
        bizContent.algoRequestId = content.algoRequestId;
        bizContent.newUserEducation = content.newUserEducation;
        bizContent.cohostLayoutMode = content.cohostLayoutMode;
        return bizContent;
    }

    public static InviterRivalExtra toInviterRivalExtra(JoinGroupMessageExtra.RivalExtra extra) {
        InviterRivalExtra inviterRivalExtra = new InviterRivalExtra();
        // The ternary yields a long, 0L when extra is null, which the cast then narrows to int.
        inviterRivalExtra.userCount = (int) (extra == null ? 0L : (extra.userCount));
        inviterRivalExtra.avatarThumb = extra == null ? null : extra.avatarThumb;
        inviterRivalExtra.displayId = extra == null ? null : extra.displayId;
        inviterRivalExtra.nickname = extra == null ? null : extra.nickname;
        inviterRivalExtra.followStatus = extra == null ? 0L : extra.followStatus;
        inviterRivalExtra.isBestTeammate = extra == null ? false : extra.isBestTeammate;
        inviterRivalExtra.userId = extra == null ? 0L : extra.userId;
        return inviterRivalExtra;
    }
}
