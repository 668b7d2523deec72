/*
 * Tracks an adaptive effect level for each effects tab and reports level changes as analytics
 * events. tabStatusMap is loaded from a saved JSON string when the class initializes and updated
 * by onTabFetched; it holds the level last fetched for each tab, and currentLevel is the level in
 * use now. checkAdaptive compares the two for a tab. When they differ and the gates allow, it
 * reads a performance score and calls reportStrategy, which records a session transition and moves
 * lastSessionTime forward. buildMonitorParams turns the same comparison into a map of extra
 * parameters.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService;
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectAdaptiveSetting;
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectGLParamSetting;
import com.bytedance.android.livesdk.performance.BroadcastPerfScoreSetting;
import com.google.gson.internal.b;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdaptiveEffectMonitor {
    /**
     * Nothing in this class assigns it; both checks and buildMonitorParams read it.
     */
    public static int currentLevel;
    /**
     * checkAdaptive sets it before reporting, and while it stays true checkAdaptive skips
     * reporting; nothing in this class clears it.
     */
    public static boolean adjusting;
    /**
     * checkAdaptive reports only when this is true and the adaptive setting is on; nothing in this
     * class assigns it.
     */
    public static boolean enabled;
    public static final AdaptiveEffectMonitor INSTANCE = new AdaptiveEffectMonitor();
    /**
     * Maps a tab name to the level fetched for it. Because it is a ConcurrentHashMap, a null tab
     * name throws NullPointerException in get and put.
     */
    public static final ConcurrentHashMap<String, Integer> tabStatusMap;
    /**
     * Time in milliseconds of the previous reported transition, sent as start_session; it is -1
     * until the first report.
     */
    public static long lastSessionTime;

    static {
        String rawJson = BeautyPreferences.settingsHolder.getRawJson();
        ConcurrentHashMap<String, Integer> map;
        try {
            Logger26.log("EffectMonitor#Adaptive", StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("onInitSPMap: ").append(rawJson)));
            b.b_2 type = new b.b_2(null, ConcurrentHashMap.class, new Type[]{String.class, int.class});
            // A parse failure lands in the catch, so the monitor starts from an empty map instead
            // of failing class initialization.
            map = (ConcurrentHashMap<String, Integer>) OutreachGsonHolder.gson.fromJson(rawJson, type);
        } catch (Exception e) {
            Logger26.log("EffectMonitor#Adaptive", "onInitSPMap fail");
            map = new ConcurrentHashMap<>();
        }
        tabStatusMap = map;
        lastSessionTime = -1L;
    }

    /**
     * Returns extra parameters. trade_action holds currentLevel as a string when the adaptive
     * setting is on and the tab's stored level is absent or different. gl_version is added when
     * the GL param setting is on and the version is non-empty. Example: with currentLevel 2 and a
     * stored 1, trade_action is "2". Unlike checkAdaptive, an absent entry counts as a difference
     * even when currentLevel is 0.
     */
    public static Map buildMonitorParams(String str) {
        HashMap hashMap = new HashMap();
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("tab: ");
        builder.append(str);
        builder.append(", tabStatus: ");
        ConcurrentHashMap<String, Integer> concurrentHashMap = tabStatusMap;
        Integer num = concurrentHashMap.get(str);
        builder.append(num != null ? num.intValue() : 0);
        builder.append(", current: ");
        builder.append(currentLevel);
        builder.append(", setting: ");
        builder.append(LiveEffectGLParamSetting.INSTANCE.enable());
        Logger26.log("EffectMonitor#AdaptiveParam", StringBuilderUtils.toStr(builder));
        Integer num2 = concurrentHashMap.get(str);
        if ((num2 == null || num2.intValue() != currentLevel) && LiveEffectAdaptiveSetting.INSTANCE.enable()) {
            hashMap.put("trade_action", String.valueOf(currentLevel));
        }
        if (LiveEffectGLParamSetting.INSTANCE.enable()) {
            String value = EffectRepository.getInstance().getGlVersion();
            if (value.length() > 0) {
                hashMap.put("gl_version", value);
            }
        }
        return hashMap;
    }

    /**
     * Returns true when the adaptive setting is on and the tab's stored level, 0 if absent,
     * differs from currentLevel; the result does not depend on whether a report was sent. Example:
     * stored 1 with current 1 returns false, and no entry with current 1 returns true.
     */
    public static boolean checkAdaptive(String str) {
        if (LiveEffectAdaptiveSetting.INSTANCE.enable()) {
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append("tab: ");
            builder.append(str);
            builder.append(", tabStatus: ");
            ConcurrentHashMap<String, Integer> concurrentHashMap = tabStatusMap;
            Integer num = concurrentHashMap.get(str);
            builder.append(num != null ? num.intValue() : 0);
            builder.append(", current: ");
            builder.append(currentLevel);
            Logger26.log("EffectMonitor#AdaptiveCheck", StringBuilderUtils.toStr(builder));
            Integer num2 = concurrentHashMap.get(str);
            boolean z = false;
            if ((num2 != null ? num2.intValue() : 0) != currentLevel) {
                z = true;
            }
            // Reporting is skipped while adjusting is set, on the preview page, or when enabled is
            // false. adjusting is set before the score lookup, so later calls skip this block for
            // as long as it stays set.
            if (!adjusting && z && !LiveUtilsKt.isPreviewPage() && enabled) {
                Logger26.log("EffectMonitor#AdaptiveCheck", "inside");
                adjusting = true;
                int score = 0;
                if (!LiveUtilsKt.isPreviewPage()) {
                    PerfScore perfScore = null;
                    // The setting chooses the overall score or the effect-specific score; missing
                    // scores leave score at 0, and the cast to int drops any fraction.
                    if (BroadcastPerfScoreSetting.enableEffectAdaptiveOverallScore()) {
                        PerformanceScores scores = ServiceLocator26.getService(IPerformanceService.class).getPerformanceScores();
                        if (scores != null) {
                            perfScore = scores.overallScore;
                        }
                    } else {
                        PerformanceScores scores = ServiceLocator26.getService(IPerformanceService.class).getPerformanceScores();
                        if (scores != null) {
                            perfScore = scores.effectScore;
                        }
                    }
                    if (perfScore != null) {
                        score = (int) perfScore.score;
                    }
                }
                ServiceLocator26.getService(IPerformanceService.class).getPerformanceManager();
                // Passing false reports the start-to-down transition, from level 0 to level 1.
                reportStrategy(score, false);
            }
            Logger26.log("EffectMonitor#AdaptiveCheck", "end");
            return z;
        }
        return false;
    }

    public static void onTabFetched(int level, String str) {
        Logger26.log("EffectMonitor#Adaptive", StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("onTabFetched: ").append(str).append(", ").append(level)));
        tabStatusMap.put(str, Integer.valueOf(level));
    }

    /**
     * z selects the transition: false sends start to down with levels 0 to 1, and true sends down
     * to end with levels 1 to 0. The event spans lastSessionTime to now, and now then becomes the
     * next start, so consecutive reports chain together; the first one carries start_session -1.
     */
    public static void reportStrategy(int i, boolean z) {
        String str2;
        int i2;
        String str3;
        if (!z) {
            str2 = "down";
            i2 = 1;
            str3 = "start";
        } else {
            str2 = "end";
            i2 = 0;
            str3 = "down";
        }
        long currentTimeMillis = System.currentTimeMillis();
        EventBuilder2 newBuilder = LiveEventFactory.createEvent("livesdk_adaptive_strategy");
        newBuilder.putValue(lastSessionTime, "start_session");
        newBuilder.putValue(currentTimeMillis, "end_session");
        newBuilder.putValue(0, "session_group_id");
        newBuilder.putValue(str3, "session_from_status");
        newBuilder.putValue(str2, "session_to_status");
        newBuilder.putValue("live_host_item", "name");
        newBuilder.putValue("live", "scene");
        newBuilder.putValue(i, "perf_score");
        newBuilder.putValue(z ? 1 : 0, "from_level");
        newBuilder.putValue(i2, "to_level");
        newBuilder.send();
        lastSessionTime = currentTimeMillis;
    }
}
