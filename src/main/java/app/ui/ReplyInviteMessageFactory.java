/*
 * Builds a reply-invite group message from a join-group direct IM model. It takes the first role-2
 * user from InviteUserUtils as the replying player, picks a source type from the battle or random
 * match content, and wraps a permit payload with reply status 1 alongside the incoming join-group
 * direct content. The layer message is a fresh one from createEmptyMessage, stamped with the
 * current time.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.interact.BattleGamePlayContent;
import com.bytedance.android.livesdk.chatroom.model.interact.GamePlayContent;
import com.bytedance.android.livesdk.chatroom.model.interact.RandomMatchContent;
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BusinessContent;
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinGroupDirectIMModel;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupMessage;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;
import com.bytedance.android.livesdk.model.message.linkcore.Player;
import com.bytedance.android.livesdkapi.message.CommonMessageData;

import java.util.List;

import alrelin.linkmic.common.GroupPlayer;

import webcast.im.CohostContent;
import webcast.im.JoinGroupDirectBizContent;
import webcast.im.PermitJoinGroupBizContent;

public final class ReplyInviteMessageFactory {

    public static final ReplyInviteGroupMessage toReplyInviteGroupMessage(JoinGroupDirectIMModel message) {
        // Role-2 users come from battle teams first, falling back to random match groups; only the
        // first one returned is used.
        List<BattleGamePlayContent.TeamUser.UserInfo> inviteUsersRole2 = InviteUserUtils.getInviteUsersRole2(message);
        BattleGamePlayContent.TeamUser.UserInfo userInfo = ListUtils17.getFirst(inviteUsersRole2);
        // With no such user, room id and user id both default to 0, and the player is still built.
        long roomId = userInfo == null ? 0 : userInfo.roomId;
        long userId = userInfo == null ? 0 : userInfo.userId;
        LinkLayerMessage originMessage = createEmptyMessage();
        GroupPlayer player = new GroupPlayer();
        player.channelId = 0L;
        Player user = new Player(roomId, userId);
        player.user = user;
        BusinessContent businessContent = message.getBusinessContent();
        CohostContent cohostContent = businessContent == null ? null : businessContent.cohostContent;
        JoinGroupDirectBizContent joinGroupDirectBizContent = cohostContent == null ? null : cohostContent.joinGroupDirectBizContent;

        // The battle source type is used unless it is 0, then the random match one
        int sourceType = 0;
        // Without join-group direct content, the source type stays 0.
        if (joinGroupDirectBizContent != null) {
            GamePlayContent gameplayContent = joinGroupDirectBizContent.gameplayContent;
            BattleGamePlayContent battleGameplayContent = gameplayContent == null ? null : gameplayContent.battleGameplayContent;
            if (battleGameplayContent != null) {
                // For example, a battle source type of 0 with a random match source type of 3 ends
                // as 3.
                sourceType = (int) battleGameplayContent.sourceType;
            }
            if (sourceType == 0) {
                RandomMatchContent randomMatchContent = joinGroupDirectBizContent.randomMatchContent;
                if (randomMatchContent != null) {
                    sourceType = (int) randomMatchContent.sourceType;
                }
            }
        }

        // A fresh reply payload is built, so the incoming message's business content is left
        // unchanged.
        BusinessContent replyContent = new BusinessContent(0L, null, null);
        CohostContent replyCohostContent = new CohostContent();
        PermitJoinGroupBizContent permitContent = new PermitJoinGroupBizContent();
        permitContent.sourceType = sourceType;
        // Reply status is fixed at 1, and the message below also passes 1 in the slot where
        // PermitJoinGroupTask passes agreeStatus.
        permitContent.replyStatus = 1;
        replyCohostContent.permitJoinGroupBizContent = permitContent;
        // The incoming joinGroupDirectBizContent is attached by reference and may be null.
        replyCohostContent.joinGroupDirectBizContent = joinGroupDirectBizContent;
        replyContent.cohostContent = replyCohostContent;
        return new ReplyInviteGroupMessage(
                originMessage,
                1,
                player,
                replyContent);
    }

    /**
     * Returns a layer message whose constructor fields are all zero or null, with only its common
     * data and timestamp filled in.
     */
    public static LinkLayerMessage createEmptyMessage() {
        // Reading the clock once keeps createTime and timestamp identical.
        long currentTimeMillis = System.currentTimeMillis();
        LinkLayerMessage message = new LinkLayerMessage(0, 0L, 0, null, null, null, null, null, null, null, null, null,
                null, null, null, null);
        CommonMessageData commonMessageData = new CommonMessageData();
        commonMessageData.createTime = currentTimeMillis;
        message.baseMessage = commonMessageData;
        message.timestamp = currentTimeMillis;
        return message;
    }
}
