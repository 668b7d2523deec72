/*
 * Static helpers for battle pairing: a label for a play type, the rival id in a four-player id
 * list, and a default-play-type check.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.BattleOptPair;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class BattleOptPairUtil {
    /**
     * 1 gives "1v1", 2 gives "2v2", and anything else or null gives an empty string.
     */
    public static final String getPlayTypeLabel(Long playType) {
        if (playType != null) {
            playType.longValue();
            return playType.longValue() == 1 ? "1v1" : playType.longValue() == 2 ? "2v2" : "";
        }
        return "";
    }

    /**
     * Needs exactly four ids, else -1. With current user 42, [7, 42, 8, 9] returns 7 from the
     * first pair; with current user 8 the first pair lacks the user, so the last id differing from
     * 8 in the second pair, 9, is returned.
     */
    public static final long getRivalUserId(List<Long> list) {
        if (list != null && list.size() == 4) {
            long l = 0;
            boolean b = false;
            // 检查前2个位置
            for (int i = 0; i < 2; i++) {
                long userId = ((Number) ListProtector.get(list, i)).longValue();
                if (userId == CohostUtils.getCurrentUserId()) {
                    b = true;
                } else {
                    l = userId;
                }
            }
            if (b && l > 0) {
                return l;
            }
            // 检查后2个位置
            for (int i = 2; i < 4; i++) {
                long userId = ((Number) ListProtector.get(list, i)).longValue();
                if (userId != CohostUtils.getCurrentUserId()) {
                    l = userId;
                }
            }
            return l;
        }
        return -1;
    }

    /**
     * True only when battle and its optPair are both present and playType is 0; null at either
     * level gives false.
     */
    public static final boolean isDefaultPlayType(final BattleInfo battle) {
        final BattleOptPair opt = battle != null ? battle.optPair : null;
        return opt != null && opt.playType == 0;
    }
}
