/*
 * Process-wide static store for competition state. It keeps per-room flags for pending and
 * finished competitions, the scene in which each competition was first identified, and gift-mode
 * and timing fields. Callers use the static methods below, and each lookup goes through a
 * size-limited SizedCache.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;

import java.util.List;

public final class CompetitionModelStatic {
    public static List<GiftMode> giftModes;
    public static long lastCheckTime;
    public static long lastUpdateTime;
    public static final CompetitionModelStatic INSTANCE = new CompetitionModelStatic();
    public static String currentRoomScene = "";
    /**
     * Two levels: room id maps to a per-room cache of competition id to finished flag. The outer
     * cache is created with size 10.
     */
    public static final SizedCache<Long, SizedCache<Long, Boolean>> competitionCache = new SizedCache<>(10);
    public static final SizedCache<Long, Boolean> roomStateCache = new SizedCache<>(20);
    public static final SizedCache<Long, String> sceneCache;
    public static final PkTimerState pkTimerState;

    static {
        new SizedCache<>(20);
        sceneCache = new SizedCache<>(10);
        pkTimerState = PkTimerState.instance;
    }

    public static final boolean isRoomCompetitionPending(long roomId) {
        return LiveUtilsKt.isTrue(roomStateCache.get(roomId));
    }

    /**
     * Returns the stored flag only when both the room entry and the competition entry exist,
     * otherwise false. For example, an unseen room id gives false.
     */
    public static final boolean isCompetitionFinished(long roomId, long competitionId) {
        SizedCache<Long, Boolean> roomCache = competitionCache.get(roomId);
        if (roomCache != null) {
            Boolean finished = roomCache.get(competitionId);
            if (finished != null) {
                return finished;
            }
        }
        return false;
    }

    /**
     * First write wins. A scene is stored only when TextUtil.isEmpty finds nothing usable cached
     * for the id; a later call only logs a warning and keeps the earlier scene.
     */
    public static final void saveCompetitionScene(long competitionId, String scene) {
        SizedCache<Long, String> cache = sceneCache;
        String preCache = cache.get(competitionId);
        if (TextUtil.isEmpty(preCache)) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("saveRoomIdentifyCompetitionScene, first_success, competitionId=");
            newBuilder.append(competitionId);
            newBuilder.append(", scene=");
            newBuilder.append(scene);
            LiveLogger.info("CompetitionModelStatic", StringBuilderUtils.build(newBuilder));
            cache.put(competitionId, scene);
            return;
        }
        StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
        newBuilder2.append("saveRoomIdentifyCompetitionScene, already_success ,competitionId=");
        newBuilder2.append(competitionId);
        newBuilder2.append(", scene=");
        newBuilder2.append(scene);
        newBuilder2.append(", preCache=");
        newBuilder2.append(preCache);
        LiveLogger.warn("CompetitionModelStatic", StringBuilderUtils.build(newBuilder2));
    }
}
