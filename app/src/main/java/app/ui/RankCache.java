/*
 * Static cache of rank names keyed by (type, id) pairs, plus the last time each type was updated.
 * Inverse entries are stored under the negated type so they stay apart from normal ones: type 3
 * with inverse uses key (-3, id). putRankName records a timestamp only for non-inverse writes of a
 * type other than UNTIMED when skipTimestamp is false. clear empties both maps.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.api.RankTypeV2;

import java.util.HashMap;

import kotlin.Pair;

public final class RankCache {
    public static final HashMap<Pair<Integer, Integer>, String> rankNameByKey;
    public static final HashMap<Integer, Long> lastUpdateTimes;

    static {
        rankNameByKey = new HashMap<>();
        lastUpdateTimes = new HashMap<>();
    }

    public static void clear() {
        rankNameByKey.clear();
        lastUpdateTimes.clear();
    }

    public static String getRankName(int type, int id, boolean inverse) {
        // Type 0 negates to 0, so for type 0 the inverse and normal entries share one key.
        Pair<Integer, Integer> key = inverse ? new Pair<Integer, Integer>(-type, id) : new Pair<Integer, Integer>(type, id);
        return rankNameByKey.get(key);
    }

    public static void putRankName(int type, int id, String name, boolean inverse, boolean skipTimestamp) {
        if (inverse) {
            rankNameByKey.put(new Pair<Integer, Integer>(-type, id), name);
            return;
        }
        rankNameByKey.put(new Pair<Integer, Integer>(type, id), name);
        if (type != RankTypeV2.UNTIMED.type && !skipTimestamp) {
            lastUpdateTimes.put(type, System.currentTimeMillis());
        }
    }
}
