/*
 * Decides whether a previous manual speed-test selection may be reused, based on a mode and a
 * maximum age that are read once from a JSON setting when the class loads. storeTime records the
 * selection time either in a per-user map or in a persisted setting. canUseLastManualSelect reads
 * the time back from the same place and compares its age in seconds with persistTime.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.barrage.TtliveGameSpeedTestPersistManualSetting;
import com.bytedance.android.livesdkapi.host.IHostUser;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameSpeedTestPersistHelper {
    // 0: no limit, 1: per-user in-memory cache, 2: persisted last manual time
    public static int persistType;
    public static final HashMap<Long, Long> memoryCache = new HashMap<>();
    /**
     * Long.MAX_VALUE makes any age acceptable when the setting leaves out persist_time.
     */
    public static long persistTime = Long.MAX_VALUE;

    static {
        try {
            JSONObject jSONObject = new JSONObject(TtliveGameSpeedTestPersistManualSetting.INSTANCE.getValue());
            persistType = jSONObject.optInt("persist_type", 0);
            persistTime = jSONObject.optLong("persist_time", Long.MAX_VALUE);
        } catch (JSONException e) {
            Logger26.logException("GameSpeedTestPersistManualHelper", e);
        }
    }

    public static boolean canUseLastManualSelect() {
        long j;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("persistType: ");
        int i = persistType;
        sb.append(i);
        Logger26.debug("GameSpeedTestPersistManualHelper", StringBuilderUtils.toText(sb));
        if (i == 0) {
            return true;
        }
        // The current time in whole seconds, compared below with the stored time, which is treated
        // as milliseconds.
        long jCurrentTimeMillis = System.currentTimeMillis() / 1000;
        if (i == 1) {
            Logger26.debug("GameSpeedTestPersistManualHelper", "getMemoryCacheData");
            Long cachedTime = memoryCache.get(Long.valueOf(ServiceManager.getService(IHostUser.class).getCurUserId()));
            // A user with no cached entry counts as time 0, which gives an age equal to the
            // current seconds.
            j = cachedTime != null ? cachedTime.longValue() : 0L;
        } else if (i == 2) {
            Long l = SettingsHolder5.lastManualTime.get();
            StringBuilder sb2 = StringBuilderUtils.newBuilder();
            sb2.append("getLastManualFileTime: ");
            sb2.append(l);
            Logger26.debug("GameSpeedTestPersistManualHelper", StringBuilderUtils.toText(sb2));
            j = l.longValue();
        } else {
            // An unknown mode also uses time 0.
            j = 0;
        }
        long j2 = j / 1000;
        StringBuilder sb3 = StringBuilderUtils.newBuilder();
        sb3.append("since last manual select: ");
        sb3.append(jCurrentTimeMillis - j2);
        Logger26.debug("GameSpeedTestPersistManualHelper", StringBuilderUtils.toText(sb3));
        // Example: a stored 5,000,000 ms becomes 5000 s; at 6800 s the age is 1800, so a
        // persistTime of 3600 allows reuse.
        if (jCurrentTimeMillis - j2 <= persistTime) {
            Logger26.debug("GameSpeedTestPersistManualHelper", "can use last manual select result");
            return true;
        }
        Logger26.debug("GameSpeedTestPersistManualHelper", "last manual select time > persistTime");
        return false;
    }

    /**
     * Modes other than 1 and 2 store nothing; mode 1 keys the time by the current user id.
     */
    public static void storeTime(long j) {
        int i = persistType;
        if (i != 1) {
            if (i == 2) {
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("storeLastManualFileTime: ");
                sb.append(j);
                Logger26.debug("GameSpeedTestPersistManualHelper", StringBuilderUtils.toText(sb));
                SettingsHolder5.lastManualTime.set(j);
                return;
            }
            return;
        }
        StringBuilder sb2 = StringBuilderUtils.newBuilder();
        sb2.append("storeMemoryCacheTime: ");
        sb2.append(j);
        Logger26.debug("GameSpeedTestPersistManualHelper", StringBuilderUtils.toText(sb2));
        memoryCache.put(Long.valueOf(ServiceManager.getService(IHostUser.class).getCurUserId()), Long.valueOf(j));
    }
}
