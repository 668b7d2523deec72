/*
 * Converts per-key single-player battle results into team results, each team holding exactly one
 * member built from the entry's user id and score, with the entry's result value used as rank. The
 * LinkedHashMap output keeps the input's keys and iteration order, and a null input map gives an
 * empty map.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.battle.BattleResult;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamResult;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamUser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BattleResultConverter {

    public static final Map<Long, BattleTeamResult> convertBattleResults(
        Map<Long, BattleResult> result
    ) {
        Map<Long, BattleTeamResult> teamResult = new LinkedHashMap<>();
        if (result != null) {
            // Every value must be non-null, because its fields are read without a check.
            for (Map.Entry<Long, BattleResult> entry : result.entrySet()) {
                Long battleId = entry.getKey();
                Long userId = entry.getValue().userId;
                long score = entry.getValue().score;
                int rank = entry.getValue().result;
                List<BattleTeamUser> users = new ArrayList<>();
                users.add(new BattleTeamUser(entry.getValue().userId, entry.getValue().score));
                BattleTeamResult teamResult1 = new BattleTeamResult(userId, score, rank, users);
                teamResult.put(battleId, teamResult1);
            }
        }

        return teamResult;
    }
}
