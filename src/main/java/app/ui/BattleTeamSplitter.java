/*
 * Sorts battle participants into the given user's own team and the rival team, and returns them as
 * a Pair of (own team, rivals). When the direct-match setting is on and the message carries anchor
 * info, each anchor entry is mapped through BattleUserInfoMapper.toUserInfo and placed by
 * comparing its user id with the given id. Otherwise the current multi-host users from the
 * interact service are split the same way. On the message path, the affected list is logged after
 * each entry.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveDirectMatchSetting;
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage;
import com.bytedance.android.livesdk.model.message.battle.BattleUserInfoWrapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class BattleTeamSplitter {
    // Splits the battle participants into the team of the given user and the rival team.
    public static Pair splitTeams(LinkMicBattleMessage linkMicBattleMessage, Long l) {
        List<BattleUserInfoWrapper> list;
        MatchUser userInfo;
        MatchUser userInfo2;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // The message path is taken only when the setting is enabled and anchorInfo is non-null
        // and non-empty; a null or empty list falls back to the multi-host users.
        if (LiveDirectMatchSetting.INSTANCE.isEnabled() && (list = linkMicBattleMessage.anchorInfo) != null && !list.isEmpty()) {
            List<BattleUserInfoWrapper> list2 = linkMicBattleMessage.anchorInfo;
            if (list2 != null) {
                for (BattleUserInfoWrapper battleUserInfoWrapper : list2) {
                    Long l2 = battleUserInfoWrapper.userId;
                    // An entry with a null userId, or any entry when l is null, counts as a rival.
                    // An entry whose mapping yields null is dropped, but the list is still logged.
                    if (l2 == null || !l2.equals(l)) {
                        userInfo = BattleUserInfoMapper.toUserInfo(battleUserInfoWrapper.userInfo);
                        if (userInfo != null) {
                            arrayList2.add(userInfo);
                        }
                        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                        newBuilder.append("rivalTeamMsgList, ");
                        newBuilder.append(arrayList2);
                        LiveLogger.info("MessageConvertUtils", StringBuilderUtils.build(newBuilder));
                    } else {
                        userInfo2 = BattleUserInfoMapper.toUserInfo(battleUserInfoWrapper.userInfo);
                        if (userInfo2 != null) {
                            arrayList.add(userInfo2);
                        }
                        StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
                        newBuilder2.append("selfTeamMsgList, ");
                        newBuilder2.append(arrayList);
                        LiveLogger.info("MessageConvertUtils", StringBuilderUtils.build(newBuilder2));
                    }
                }
            }
        } else {
            for (MatchUser matchUser : LiveInteractServices.getMultiHostService().getMultiHostUsers(true)) {
                // A null l puts every host into the rival list and leaves the own-team list empty.
                if (l == null || matchUser.userId != l.longValue()) {
                    arrayList2.add(matchUser);
                } else {
                    arrayList.add(matchUser);
                }
            }
        }
        // first is the own team and second is the rivals; either list may be empty but is never
        // null.
        return new Pair<>(arrayList, arrayList2);
    }
}
