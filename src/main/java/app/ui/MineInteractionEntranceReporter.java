/*
 * Runnable that sends profile_interaction_entrance_show from the user's own homepage at most once
 * per userId and scene. Reported scenes live in AvatarGuideTracker.reportedMineEntrances, a static
 * map shared by every instance and keyed by userId. run wraps the report in a trace section and
 * swallows throwables the filter marks ignorable.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MineInteractionEntranceReporter implements Runnable {
    public final String scene;
    public final int rank;
    public final String userId;
    public final String targetUserId;

    public final void reportEntrance() {
        String str = this.scene;
        String str2 = this.targetUserId;
        String str3 = this.userId;
        AvatarGuideTracker avatarGuideTracker = AvatarGuideTracker.INSTANCE;
        avatarGuideTracker.getClass();
        // Keyed by userId, while the event's to_user_id carries targetUserId.
        ConcurrentHashMap<String, Set<String>> concurrentHashMap = AvatarGuideTracker.reportedMineEntrances;
        Set<String> set2 = concurrentHashMap.get(str3);
        // The first report for a userId creates its scene set; LinkedHashSet keeps scenes in
        // insertion order.
        if (set2 == null) {
            set2 = new LinkedHashSet<>();
            concurrentHashMap.put(str3, set2);
        }
        int i = this.rank;
        // A null scene, or one already recorded, is only logged; e.g. scene "a" for user 1 is sent
        // once, and later runs with that pair log instead.
        if (str == null || set2.contains(str)) {
            int level = LogConfig.level;
            Logger.info("ProfileInfoCollectHelper", StringBuilderUtils.release(StringBuilderUtils.get().append("reportProfileInteractionEntranceForMine userId: ").append(str2).append(", scene: ").append(str)));
            return;
        }
        // The scene is recorded before the event is sent, so a failure while sending still blocks
        // later reports of that scene.
        set2.add(str);
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_from", "personal_homepage");
        paramsBuilder.putSanitized("scene", str);
        // Rank is sent one-based: a rank of 0 is reported as 1.
        paramsBuilder.putInt(i + 1, "rank");
        paramsBuilder.putValue(ProfileEntranceIds.INSTANCE, "profile_entrance_id");
        paramsBuilder.putSanitized("to_user_id", str2);
        EventTracker43.trackEventAll("profile_interaction_entrance_show", paramsBuilder.params);
    }

    @Override
    public final void run() {
        TraceLogger.begin("ProfileInfoCollectHelper@dae2.reportProfileInteractionEntranceForMine$1");
        try {
            reportEntrance();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ProfileInfoCollectHelper@dae2.reportProfileInteractionEntranceForMine$1");
    }

    /**
     * Argument order is userId, scene, targetUserId, rank, unlike the field declaration order.
     */
    public MineInteractionEntranceReporter(String str, String str2, String str3, int i) {
        this.userId = str;
        this.scene = str2;
        this.targetUserId = str3;
        this.rank = i;
    }
}
