/*
 * Keeps per-scene counters for the FFP entrance in a Keva repo keyed by the current user id: a
 * load count, an exposure count and the last removal time. recordLoad and EntryExposureListener
 * raise the counters at most once per scene and user per process, using the in-memory loadedKeys
 * and exposedKeys sets. When a rule trips, markRemoved zeroes both counts and stamps the time, and
 * isCooldownActive then reports true until cooldownMillis has passed.
 */
package app.ui;

import android.os.Build;
import android.os.SystemClock;

import com.bytedance.keva.Keva;

import java.time.DateTimeException;
import java.util.HashSet;
import java.util.Set;

public final class FfpFrequencyControl {
    public static final FfpFrequencyControl INSTANCE = new FfpFrequencyControl();

    /**
     * Holds scene-plus-user-id keys whose exposure has been counted in this process; the set is
     * not persisted.
     */
    public static final Set<String> exposedKeys = new HashSet<String>();

    public static final Set<String> loadedKeys = new HashSet<String>();

    public static final long cooldownMillis;

    static {
        Long b = (Long) ExperimentConfig10.removeCooldown.getValue();
        // Set once at class load and compared with millisecond differences, so the 1728000 default
        // equals 28.8 minutes.
        cooldownMillis = b != null ? b.longValue() : 1728000L;
    }

    public static boolean isCooldownActive(FfpScene scene) {
        long now;
        // API 34 and up prefers network time and falls back to wall time on DateTimeException;
        // markRemoved makes the same choice.
        if (Build.VERSION.SDK_INT >= 34) {
            try {
                now = SystemClock.currentNetworkTimeClock().millis();
            }
            catch (DateTimeException e) {
                now = System.currentTimeMillis();
            }
        } else {
            now = System.currentTimeMillis();
        }

        long last = prefs().getLong(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("lastRemoveTime").append(scene)), 0L);
        // A scene that was never removed reads 0 and gives false. One removed at T and checked at
        // T+600000 gives 600000 < 1728000, so true under the default.
        return now - last < cooldownMillis;
    }

    /**
     * True once an exposure for this scene and the current user has been counted in this process.
     */
    public static boolean isRemoved(FfpScene scene) {
        Set<String> set = exposedKeys;
        String k = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append(scene)
            .append(((AccountUserServiceImpl) ServiceLocator31.get()).getCurUserId()));
        return ((HashSet) set).contains(k);
    }

    /**
     * Zeroes both counters and stamps the removal time; the in-memory key sets are left untouched.
     */
    public static void markRemoved(FfpScene scene) {
        prefs().storeInt(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("exposeTime").append(scene)), 0);
        prefs().storeInt(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("loadTime").append(scene)), 0);
        long now;
        if (Build.VERSION.SDK_INT >= 34) {
            try {
                now = SystemClock.currentNetworkTimeClock().millis();
            }
            catch (DateTimeException e) {
                now = System.currentTimeMillis();
            }
        } else {
            now = System.currentTimeMillis();
        }

        prefs().storeLong(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("lastRemoveTime").append(scene)), now);
    }

    /**
     * Opens the repo named after the current user id on every call, so counters are kept per
     * account.
     */
    public static Keva prefs() {
        String repoName = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("ffpFreqControl")
            .append(((AccountUserServiceImpl) ServiceLocator31.get()).getCurUserId()));
        return Keva.getRepo(repoName);
    }

    public static FfpScene toScene(CardScene key) {
        // The null check guards the switch, since switching on a null enum throws; unmapped and
        // null keys give UNKNOWN.
        if (key != null) {
            switch (key) {
                case FFP_ENTRANCE_INBOX_FIRST_PAGE: return FfpScene.INBOX_PAGE;
                case FFP_ENTRANCE_FOLLOWING_LIST:   return FfpScene.FOLLOWING_LIST;
                case FFP_ENTRANCE_FRIEND_LIST:      return FfpScene.FRIEND_LIST;
                default:
                    break;
            }
        }
        return FfpScene.UNKNOWN;
    }
    public static void recordLoad(FfpScene scene) {
        int loadCount = prefs().getInt(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("loadTime").append(scene)), 0);
        int exposeCount = prefs().getInt(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("exposeTime").append(scene)), 0);

        Integer threshold = (Integer) ExperimentConfig10.loadThreshold.getValue();
        // With no config the threshold is 0, so 0 loads minus 0 exposures already trips removal.
        int thresholdValue = threshold != null ? threshold.intValue() : 0;

        // Example: threshold 3 with 5 loads and 2 exposures gives 3 ≥ 3, so the counters reset and
        // this load is not counted.
        if (loadCount - exposeCount >= thresholdValue) {
            markRemoved(scene);
            return;
        }

        Set<String> set = loadedKeys;
        String k = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append(scene)
            .append(((AccountUserServiceImpl) ServiceLocator31.get()).getCurUserId()));
        HashSet<String> s = (HashSet) set;
        if (!s.contains(k)) {
            prefs().storeInt(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("loadTime").append(scene)),
                prefs().getInt(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("loadTime").append(scene)), 0) + 1);
            s.add(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append(scene)
                .append(((AccountUserServiceImpl) ServiceLocator31.get()).getCurUserId())));
        }
    }
}
