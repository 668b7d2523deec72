/*
 * Finds the rank page schema in LiveRankLynxConfig for a rank type and a scene.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.api.LiveRankLynxConfig;

import java.util.HashMap;

public final class RankSchemaLookup {
    /**
     * Tries the entry for type i and scene j first. If that type has no map or no entry for j, it
     * tries the entry at -1 with the same scene, and returns null if that also misses.
     */
    public static String getSchema(int i, long j) {
        String str;
        LiveRankLynxConfig liveRankLynxConfig = LiveRankLynxConfig.INSTANCE;
        HashMap<Long, String> hashMap = liveRankLynxConfig.getValue().rankSchemaConfigList.get(i);
        if (!(hashMap == null || (str = hashMap.get(j)) == null)) {
            return str;
        }
        // Fall back to the default rank type entry
        HashMap<Long, String> hashMap2 = liveRankLynxConfig.getValue().rankSchemaConfigList.get(-1);
        if (hashMap2 == null) {
            return null;
        }
        return hashMap2.get(j);
    }
}
