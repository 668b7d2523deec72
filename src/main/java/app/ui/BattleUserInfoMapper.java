/*
 * Converts battle user records into MatchUser objects and fills in null-free display text.
 * toUserInfoList applies toUserInfo to each element and keeps only the non-null results, so the
 * output can be shorter than the input.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleBaseUserInfo;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleUserInfo;

import java.util.ArrayList;
import java.util.List;

public final class BattleUserInfoMapper {
    public static final int DEFAULT_VALUE = 0;

    // Returns null when the battle info or its user is missing.
    public static MatchUser toUserInfo(BattleUserInfo battleUserInfo) {
        if (battleUserInfo != null) {
            BattleBaseUserInfo battleBaseUserInfo = battleUserInfo.user;
            if (battleBaseUserInfo != null) {
                Long l;
                // A missing userId becomes 0, and roomId is passed through unchanged.
                MatchUser matchUser = new MatchUser((l = battleBaseUserInfo.userId) != null ? l.longValue() : 0L, battleBaseUserInfo.roomId);
                String str = battleBaseUserInfo.nickName;
                // Null nickname and display id become empty strings, so UserInfo never receives
                // null text; avatarThumb may still be null.
                if (str == null) {
                    str = "";
                }
                String str2 = battleBaseUserInfo.displayId;
                if (str2 == null) {
                    str2 = "";
                }
                ImageModel avatarThumb = battleBaseUserInfo.avatarThumb;
                // UserInfo takes the display id first, then the nickname, then the avatar.
                matchUser.userInfo = new UserInfo(str2, str, avatarThumb);
                return matchUser;
            }
        }
        return null;
    }

    /**
     * Every element is expected to be a BattleUserInfo. An element that maps to null is skipped;
     * for example, three inputs with one missing user give a list of two.
     */
    public static List toUserInfoList(List list) {
        ArrayList arrayList = new ArrayList<>();
        for (BattleUserInfo battleUserInfo : (List<BattleUserInfo>) list) {
            MatchUser matchUser = toUserInfo(battleUserInfo);
            if (matchUser != null) {
                arrayList.add(matchUser);
            }
        }
        return arrayList;
    }
}
