/*
 * Reads and writes PrepareTimeInfo entries in a player's stateCache map, keyed by string.
 * getPrepareTimeInfo never returns null: an empty or null key, a null map, an absent key or a null
 * entry each yield a new PrepareTimeInfo that is not stored, so changes to it are lost unless it
 * is passed to putPrepareTimeInfo.
 */
package app.ui;

import android.text.TextUtils;

import java.util.HashMap;

public final class PlayerDataCache {
    public static PrepareTimeInfo getPrepareTimeInfo(String key, AsyncSimPlayer player) {
        if (!TextUtils.isEmpty(key)) {
            HashMap<String, PrepareTimeInfo> map = player.stateCache;
            if (map != null && map.containsKey(key)) {
                PrepareTimeInfo info = player.stateCache.get(key);
                if (info == null) {
                    return new PrepareTimeInfo();
                }
                return info;
            }
        }
        return new PrepareTimeInfo();
    }

    public static void putPrepareTimeInfo(String key, PrepareTimeInfo info, AsyncSimPlayer player) {
        // Empty keys and a null map are silently ignored; a failing put is reported through
        // ViewUtils5 instead of being thrown.
        if (!TextUtils.isEmpty(key)) {
            HashMap<String, PrepareTimeInfo> map = player.stateCache;
            if (map != null) {
                try {
                    map.put(key, info);
                    return;
                } catch (Exception e) {
                    ViewUtils5.reportException(e);
                }
            }
        }
    }
}
