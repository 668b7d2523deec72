/*
 * Persists the latest bandwidth probe result as a JSON string in its own SharedPreferences file,
 * with one slot for the GAME live type and one slot shared by every other type. saveCache writes
 * the slot and loadCache reads it back, tagging the result with the requested type. clearCache
 * empties the slot by writing an empty string, which loadCache then treats as no cache.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ss.ttlivestreamer.livestreamv2.videoquality.probe.cache.BwProbeCacheResult;

//探测结果缓存
public final class BwProbeCache {

    public static final String PROBE_CACHE_FILE = "probe_cache";
    public static final String KEY_CACHE_JSON = "probe_cache_json";
    public static final String KEY_GAME_CACHE_JSON = "probe_game_cache_json";
    public int cacheVersion;
    public int cacheLevel;

    // 只缓存等级和网速都大于0的探测结果
    public static void saveCache(Context context, int level, int kbps, int fps, int rate, long gap, int version, BwProbeCacheLiveType type, int cacheLevel, double timeMs) {

        BwProbeCacheResult result = new BwProbeCacheResult(level, kbps, fps, rate, gap, version, cacheLevel, timeMs);
        result.business = type;
        // Results with a non-positive level or net speed are dropped, which leaves any earlier
        // cached value in place.
        if(result.level > 0 && result.netSpeed >0) {
            String resultStr = result.toJsonString();

            SharedPreferences prefs = SharedPrefsProvider2.getPrefs(context, 0, PROBE_CACHE_FILE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString(type == BwProbeCacheLiveType.GAME ? KEY_GAME_CACHE_JSON: KEY_CACHE_JSON, resultStr);
            // apply writes to disk asynchronously, but a loadCache call made right after still
            // sees the new value in memory.
            edit.apply();
        }
    }


    /**
     * 获取上次缓存数据
     */
    public static BwProbeCacheResult loadCache(Context context, BwProbeCacheLiveType type) {
        SharedPreferences prefs = SharedPrefsProvider2.getPrefs(context, 0, PROBE_CACHE_FILE);
        String json = prefs.getString(type == BwProbeCacheLiveType.GAME ? KEY_GAME_CACHE_JSON: KEY_CACHE_JSON, "");

        if (!TextUtils.isEmpty(json)) {
            BwProbeCacheResult result = BwProbeCacheResult.fromJsonString(json);
            if(result != null) {
                // business is taken from the caller's type rather than from the stored JSON.
                result.business = type;
            }
            return result;
        }
        return null;
    }

    // 清空上次缓存数据
    public static void clearCache(Context context, BwProbeCacheLiveType type) {
        SharedPreferences prefs = SharedPrefsProvider2.getPrefs(context, 0, PROBE_CACHE_FILE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(type == BwProbeCacheLiveType.GAME ? KEY_GAME_CACHE_JSON: KEY_CACHE_JSON, "");
        edit.apply();
    }
}
